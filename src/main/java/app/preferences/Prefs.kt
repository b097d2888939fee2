package app.preferences

import android.content.Context
import ru.solritia.findphonebywhistle.R

/**
 * The chosen look of the app: one of the styles Theme0 to Theme3, Theme0 until another is chosen.
 * The activity sets it before its views are made; the dialogs read the same preference
 * (THEME_PREFERENCES in the preferences named after app_name) for their style.
 */
class Prefs(context: Context) {

    private val preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    val selectedTheme: Int
        get() = preferences.getInt("THEME_PREFERENCES", R.style.Theme0)

    /** Stores the style id; commit() so the recreated activity reads it at once. */
    fun saveTheme(theme: Int) {
        preferences.edit().putInt("THEME_PREFERENCES", theme).commit()
    }
}

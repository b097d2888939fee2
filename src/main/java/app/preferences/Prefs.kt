package app.preferences

import android.content.Context
import ru.solritia.findphonebywhistle.R

/**
 * The chosen look of the app: one of the styles Theme0 to Theme3, Theme0 until another is chosen.
 * The activity sets it before its views are made.
 */
class Prefs(context: Context) {

    private val preferences = context.getSharedPreferences("theme_preferences", Context.MODE_PRIVATE)

    val selectedTheme: Int
        get() = preferences.getInt("selected_theme", R.style.Theme0)
}

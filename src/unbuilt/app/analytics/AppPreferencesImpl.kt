/*
 * Backs each property with its own key in one private SharedPreferences file. A get reads that key
 * each time, and a set writes it each time.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import com.ironsource.sdk.mediation.R

class AppPreferencesImpl(context: Context) : AppPreferences {

    /**
     * The file name comes from a string resource, so every instance reads and writes the same
     * stored values.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    /**
     * The setters use apply(), so a later get in the same process sees the new value while the
     * disk write finishes in the background.
     */
    override var isAppActive: Boolean
        get() = preferences.getBoolean("APP_ACTIVE_PREFERENCES", false)
        set(value) = preferences.edit()
            .putBoolean("APP_ACTIVE_PREFERENCES", value).apply()

    /**
     * This flag reads as true until a value is first written, unlike the other flags.
     */
    override var isScreenActive: Boolean
        get() = preferences.getBoolean("SCREEN_ACTIVE_PREFERENCES", true)
        set(value) = preferences.edit()
            .putBoolean("SCREEN_ACTIVE_PREFERENCES", value).apply()

    override var isAdsShowing: Boolean
        get() = preferences.getBoolean("IS_ADS_SHOWING", false)
        set(value) = preferences.edit().putBoolean("IS_ADS_SHOWING", value).apply()

    /**
     * Reads as 0 until a count is stored.
     */
    override var ratingDialogCount: Int
        get() = preferences.getInt("COUNT_TO_SHOW_RATING_DIALOG", 0)
        set(value) = preferences.edit()
            .putInt("COUNT_TO_SHOW_RATING_DIALOG", value).apply()

}

/*
 * Keeps app, screen and ad state plus a rating counter in SharedPreferences, with each setter
 * writing one key that its getter reads back.
 */
package app.analytics2

import android.content.Context

import ru.solritia.findphonebywhistle.R

class AppPreferences(context: Context) : PreferenceStore {

    /**
     * The preferences file is named after the app name string resource, so the file name follows
     * that resource.
     */
    private val prefs = context.getSharedPreferences(
        context.getString(R.string.app_name),
        Context.MODE_PRIVATE
    )

    /**
     * apply() writes to disk in the background, so a read right after a set already sees the new
     * value in memory.
     */
    override fun setAppActive(value: Boolean) {
        prefs.edit().putBoolean("APP_ACTIVE_PREFERENCES", value).apply()
    }

    override fun setScreenActive(value: Boolean) {
        prefs.edit().putBoolean("SCREEN_ACTIVE_PREFERENCES", value).apply()
    }

    override fun setAdsShowing(value: Boolean) {
        prefs.edit().putBoolean("IS_ADS_SHOWING", value).apply()
    }

    override fun setRatingCount(count: Int) {
        prefs.edit().putInt("COUNT_TO_SHOW_RATING_DIALOG", count).apply()
    }

    override fun getRatingCount(): Int =
        prefs.getInt("COUNT_TO_SHOW_RATING_DIALOG", 0)

    override fun isAppActive(): Boolean =
        prefs.getBoolean("APP_ACTIVE_PREFERENCES", false)

    /**
     * Unlike the other flags, screen-active defaults to true while unset.
     */
    override fun isScreenActive(): Boolean =
        prefs.getBoolean("SCREEN_ACTIVE_PREFERENCES", true)

    override fun isAdsShowing(): Boolean =
        prefs.getBoolean("IS_ADS_SHOWING", false)
}

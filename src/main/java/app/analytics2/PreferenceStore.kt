/*
 * Declares synchronous getters and setters for app, screen and ad flags and a rating count.
 */
package app.analytics2

interface PreferenceStore {

    fun setAppActive(value: Boolean)

    fun setScreenActive(value: Boolean)

    fun setAdsShowing(value: Boolean)

    fun setRatingCount(count: Int)

    fun getRatingCount(): Int

    fun isAppActive(): Boolean

    fun isScreenActive(): Boolean

    fun isAdsShowing(): Boolean
}

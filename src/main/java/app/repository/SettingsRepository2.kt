/*
 * Declares suspend accessors for app settings, mostly boolean flags with matching set and is
 * methods, plus one Int counter and two strings. Each call can suspend, so callers must be in a
 * coroutine. The interface fixes only names and types; how values are stored or cached is left to
 * the implementer.
 */
package app.repository

interface SettingsRepository2 {
    suspend fun isServiceStart(): Boolean
    suspend fun isRequestCameraPermission(): Boolean
    suspend fun isThemeAdsShowed(): Boolean
    suspend fun isShowVibrationAnimation(): Boolean
    suspend fun isVibrationOpen(): Boolean
    suspend fun isVibrationAdsShowed(): Boolean
    suspend fun setShowVibrationAnimation(value: Boolean)
    suspend fun setIsThemeAdsShowed(value: Boolean)
    suspend fun setIsRequestCameraPermission(value: Boolean)
    suspend fun setShownAcceptStorage(value: Boolean)
    suspend fun setShowFlashlightAnimation(value: Boolean)
    suspend fun setIsVibrationAdsShowed(value: Boolean)
    suspend fun setIsVibrationOpen(value: Boolean)
    suspend fun setIsFlashlightAdsShowed(value: Boolean)
    suspend fun setIsFlashlightOpen(value: Boolean)
    suspend fun setIsServiceStart(value: Boolean)
    suspend fun setShownAcceptCamera(value: Boolean)
    /**
     * This is the only numeric setting, and getCountRewardWatched reads it back as an Int.
     */
    suspend fun setCountRewardWatched(value: Int)
    suspend fun setIsPSMOpen(value: Boolean)
    suspend fun setShownAcceptMicrophone(value: Boolean)
    suspend fun isShownAcceptMicrophone(): Boolean
    suspend fun isShownAcceptCamera(): Boolean
    suspend fun isFlashlightOpen(): Boolean
    /**
     * This takes no value, unlike the other setters; isBlock24HourAds is its matching query.
     */
    suspend fun startBlock24HourAds()
    suspend fun isBlock24HourAds(): Boolean
    suspend fun isPSMOpen(): Boolean
    suspend fun getCountRewardWatched(): Int
    suspend fun isShownAcceptStorage(): Boolean
    /**
     * This has no setter here, and neither does getVibrationString, so the interface gives no way
     * to write either string.
     */
    suspend fun getFlashlightString(): String
    suspend fun isShowFlashlightAnimation(): Boolean
    suspend fun getVibrationString(): String
    suspend fun isFlashlightAdsShowed(): Boolean
}

/*
 * Pairs each of its fifteen settings with a suspending setter and a Flow getter of the same stem,
 * so a value set through setCountRewardWatched is read back through getCountRewardWatched.
 * ApplicationComponent builds one SettingsDataStoreImpl over the context and the shared app flag
 * store, and that single object is handed to both the settings repository and the notification
 * generator.
 */
package app.analytics2

import kotlinx.coroutines.flow.Flow

/**
 * The settings flags, counts and times kept in the "SETTINGS_DATA_STORE" file. Setters suspend
 * until written; getters are flows of the stored value or its default.
 */
interface SettingsDataStore {
    suspend fun setServiceStarted(value: Boolean)
    suspend fun setVibrationOpen(value: Boolean)
    suspend fun setFlashlightOpen(value: Boolean)
    suspend fun setPsmOpen(value: Boolean)
    suspend fun setVibrationAdsShowed(value: Boolean)
    suspend fun setFlashlightAdsShowed(value: Boolean)
    suspend fun setThemeAdsShowed(value: Boolean)
    suspend fun setShownAcceptMicrophone(value: Boolean)
    suspend fun setShownAcceptCamera(value: Boolean)
    suspend fun setShownAcceptStorage(value: Boolean)
    suspend fun setShowVibrationAnimation(value: Boolean)
    suspend fun setShowFlashlightAnimation(value: Boolean)
    suspend fun setRequestCameraPermission(value: Boolean)
    suspend fun setCountRewardWatched(value: Int)
    suspend fun setBlock24HourTime(value: Long)
    /**
     * Getters do not suspend: each returns a Flow at once, and a caller gets values only by
     * collecting it.
     */
    fun isServiceStarted(): Flow<Boolean>
    fun isVibrationOpen(): Flow<Boolean>
    fun isFlashlightOpen(): Flow<Boolean>
    fun isPsmOpen(): Flow<Boolean>
    fun isVibrationAdsShowed(): Flow<Boolean>
    fun isFlashlightAdsShowed(): Flow<Boolean>
    fun isThemeAdsShowed(): Flow<Boolean>
    fun isShownAcceptMicrophone(): Flow<Boolean>
    fun isShownAcceptCamera(): Flow<Boolean>
    fun isShownAcceptStorage(): Flow<Boolean>
    fun isShowVibrationAnimation(): Flow<Boolean>
    fun isShowFlashlightAnimation(): Flow<Boolean>
    fun isRequestCameraPermission(): Flow<Boolean>
    fun getCountRewardWatched(): Flow<Int>
    fun getBlock24HourTime(): Flow<Long>
}

/*
 * Persists app flags, a rewarded-ad counter and a long timestamp-like value in a Preferences
 * DataStore, using one typed key per setting. Each setter writes its key in its own edit
 * transaction. Each getter maps the store's data flow to that key's value, or to a default when
 * the key has never been written. Three ad flags take their default from the injected AppFlagStore
 * instead of a constant, so callers see that store's value until the matching setter is first
 * called.
 */
package app.analytics2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SettingsDataStoreImpl(
    private val context : Context,
    private val mainDataStore: AppFlagStore
) : SettingsDataStore {

    /**
     * The delegate creates the DataStore lazily on first access, backed by a file named after
     * "SETTINGS_DATA_STORE" in the app's datastore directory. Every setter and getter below goes
     * through this one property.
     */
    val Context.dataStore : DataStore<Preferences> by preferencesDataStore("SETTINGS_DATA_STORE")

    /**
     * The key strings are what is saved on disk, so renaming one makes previously stored values
     * unreachable and its getter falls back to the default.
     */
    private companion object{
        val SERVICE_START = booleanPreferencesKey("SERVICE_START")
        val VIBRATION_OPEN = booleanPreferencesKey("VIBRATION_OPEN")
        val FLASHLIGHT_OPEN = booleanPreferencesKey("FLASHLIGHT_OPEN")
        val PSM_OPEN = booleanPreferencesKey("PSM_OPEN")
        val VIBRATION_ADS_SHOWED = booleanPreferencesKey("VIBRATION_ADS_SHOWED")
        val FLASHLIGHT_ADS_SHOWED = booleanPreferencesKey("FLASHLIGHT_ADS_SHOWED")
        val THEME_ADS_SHOWED = booleanPreferencesKey("THEME_ADS_SHOWED")
        val SHOWN_ACCEPT_MICROPHONE = booleanPreferencesKey("SHOWN_ACCEPT_MICROPHONE")
        val SHOWN_ACCEPT_CAMERA = booleanPreferencesKey("SHOWN_ACCEPT_CAMERA")
        val SHOWN_ACCEPT_STORAGE = booleanPreferencesKey("SHOWN_ACCEPT_STORAGE")

        val SHOW_VIBRATION_ANIMATION = booleanPreferencesKey("SHOW_VIBRATION_ANIMATION")
        val SHOW_FLASHLIGHT_ANIMATION = booleanPreferencesKey("SHOW_FLASHLIGHT_ANIMATION")
        val REQUEST_CAMERA_PERMISSION = booleanPreferencesKey("REQUEST_CAMERA_PERMISSION")

        // Stored as an Int; its setter replaces the value rather than adding to it, so callers
        // must read the current count before writing count + 1.
        val COUNT_REWARD_WATCHED = intPreferencesKey("COUNT_REWARD_WATCHED")

        // The stored name differs from the accessor names setBlock24HourTime and
        // getBlock24HourTime, and both accessors use this key.
        val FREE_ADS_REWARD_TIME = longPreferencesKey("FREE_ADS_REWARD_TIME")
    }
    /**
     * Each edit runs as an atomic read-modify-write and suspends until the change is persisted, so
     * it must be called from a coroutine. Any collector of the matching getter then receives the
     * new value.
     */
    override suspend fun setServiceStarted(value: Boolean) { context.dataStore.edit { it[SERVICE_START] = value } }
    override suspend fun setVibrationOpen(value: Boolean) { context.dataStore.edit { it[VIBRATION_OPEN] = value } }
    override suspend fun setFlashlightOpen(value: Boolean) { context.dataStore.edit { it[FLASHLIGHT_OPEN] = value } }
    override suspend fun setPsmOpen(value: Boolean) { context.dataStore.edit { it[PSM_OPEN] = value } }
    override suspend fun setVibrationAdsShowed(value: Boolean) { context.dataStore.edit { it[VIBRATION_ADS_SHOWED] = value } }
    override suspend fun setFlashlightAdsShowed(value: Boolean) { context.dataStore.edit { it[FLASHLIGHT_ADS_SHOWED] = value } }
    override suspend fun setThemeAdsShowed(value: Boolean) { context.dataStore.edit { it[THEME_ADS_SHOWED] = value } }
    override suspend fun setShownAcceptMicrophone(value: Boolean) { context.dataStore.edit { it[SHOWN_ACCEPT_MICROPHONE] = value } }
    override suspend fun setShownAcceptCamera(value: Boolean) { context.dataStore.edit { it[SHOWN_ACCEPT_CAMERA] = value } }
    override suspend fun setShownAcceptStorage(value: Boolean) { context.dataStore.edit { it[SHOWN_ACCEPT_STORAGE] = value } }
    override suspend fun setShowVibrationAnimation(value: Boolean) { context.dataStore.edit { it[SHOW_VIBRATION_ANIMATION] = value } }
    override suspend fun setShowFlashlightAnimation(value: Boolean) { context.dataStore.edit { it[SHOW_FLASHLIGHT_ANIMATION] = value } }
    override suspend fun setRequestCameraPermission(value: Boolean) { context.dataStore.edit { it[REQUEST_CAMERA_PERMISSION] = value } }

    /**
     * Overwrites the stored count with the given value.
     */
    override suspend fun setCountRewardWatched(value: Int) { context.dataStore.edit { it[COUNT_REWARD_WATCHED] = value } }

    /**
     * Stores the value unchanged; the code applies no unit or range check.
     */
    override suspend fun setBlock24HourTime(value: Long) { context.dataStore.edit { it[FREE_ADS_REWARD_TIME] = value } }


    /**
     * The flow emits whenever any key in this store changes, not only this one. An unset key reads
     * as false.
     */
    override fun isServiceStarted(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[SERVICE_START] ?: false }
    override fun isVibrationOpen(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[VIBRATION_OPEN] ?: false }
    override fun isFlashlightOpen(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[FLASHLIGHT_OPEN] ?: false }
    /**
     * Unlike the other flags, an unset value here defaults to true.
     */
    override fun isPsmOpen(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[PSM_OPEN] ?: true }
    // Unset ad flags fall back to the current value of the main store's flag
    override fun isVibrationAdsShowed(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[VIBRATION_ADS_SHOWED] ?: mainDataStore.adCancelBuyFlow().first() }
    /**
     * The fallback takes only the first value of adCancelBuyFlow while mapping this store's
     * emission. A later change in the main store alone does not re-emit here. Once this key is
     * written, the main store is no longer consulted.
     */
    override fun isFlashlightAdsShowed(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[FLASHLIGHT_ADS_SHOWED] ?: mainDataStore.adCancelBuyFlow().first() }
    override fun isThemeAdsShowed(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[THEME_ADS_SHOWED] ?: mainDataStore.adCancelBuyFlow().first() }
    override fun isShownAcceptMicrophone(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[SHOWN_ACCEPT_MICROPHONE] ?: false }
    override fun isShownAcceptCamera(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[SHOWN_ACCEPT_CAMERA] ?: false }
    override fun isShownAcceptStorage(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[SHOWN_ACCEPT_STORAGE] ?: false }
    override fun isShowVibrationAnimation(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[SHOW_VIBRATION_ANIMATION] ?: false }
    override fun isShowFlashlightAnimation(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[SHOW_FLASHLIGHT_ANIMATION] ?: false }
    override fun isRequestCameraPermission(): kotlinx.coroutines.flow.Flow<Boolean> = context.dataStore.data.map { it[REQUEST_CAMERA_PERMISSION] ?: false }

    /**
     * Emits 0 until a count has been stored.
     */
    override fun getCountRewardWatched(): kotlinx.coroutines.flow.Flow<Int> = context.dataStore.data.map { it[COUNT_REWARD_WATCHED] ?: 0 }

    /**
     * Emits 0L while the key is unset, so callers cannot tell a stored zero from a value that was
     * never written.
     */
    override fun getBlock24HourTime(): kotlinx.coroutines.flow.Flow<Long> = context.dataStore.data.map { it[FREE_ADS_REWARD_TIME] ?: 0L }
}

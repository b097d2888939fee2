/*
 * Declares a store with suspend writers and Flow readers for app, screen and ads flags, the
 * content name and rating dialog state.
 */
package app.analytics

import kotlinx.coroutines.flow.Flow

interface SettingsStore {
    suspend fun setAppActive(value: Boolean)
    /**
     * The app and screen flags may emit null, but the ads flag's type does not allow null.
     */
    fun observeAppActive(): Flow<Boolean?>
    suspend fun setScreenActive(value: Boolean)
    fun observeScreenActive(): Flow<Boolean?>
    suspend fun setAdsShowing(value: Boolean)
    fun observeAdsShowing(): Flow<Boolean>
    suspend fun setContentName(name: String)
    fun observeContentName(): Flow<String>
    fun observeAppStateFlag(): Flow<Boolean>
    suspend fun clearPreferences()
    suspend fun resetRatingDialog()
    fun observeRatingDialog(): Flow<Boolean>
}

package app.analytics2

import kotlinx.coroutines.flow.Flow

/**
 * Setters suspend. flagFlow and contentNameFlow may emit null, while the other flows always carry
 * a Boolean.
 */
interface AppFlagStore {
    suspend fun setAppActive(value: Boolean)
    suspend fun setScreenActive(value: Boolean)
    suspend fun setAdsShowing(value: Boolean)

    fun appActiveFlow(): Flow<Boolean>
    fun screenActiveFlow(): Flow<Boolean>
    fun adsShowingFlow(): Flow<Boolean>
    fun ratingFlow(): Flow<Boolean>
    fun flagFlow(): Flow<Boolean?>
    fun contentNameFlow(): Flow<String?>

    suspend fun clearFlags()
    suspend fun setContentName(name: String)
    suspend fun resetRating()
}

package app.analytics2

import kotlinx.coroutines.flow.Flow

/**
 * Setters suspend; every flow always carries a value (the store supplies the defaults).
 */
interface AppFlagStore {
    suspend fun setAdCancelBuy(value: Boolean)
    suspend fun setPrivacyPolicyApplied(value: Boolean)
    suspend fun setPersonalizedAds(value: Boolean)

    fun appActiveFlow(): Flow<Boolean>
    fun screenActiveFlow(): Flow<Boolean>
    fun adsShowingFlow(): Flow<Boolean>
    fun ratingFlow(): Flow<Boolean>
    fun flagFlow(): Flow<Boolean>
    fun contentNameFlow(): Flow<String>

    suspend fun clearFlags()
    suspend fun setPolicyText(value: String)
    suspend fun resetRating()
}

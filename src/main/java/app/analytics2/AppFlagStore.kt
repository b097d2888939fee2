/*
 * Declares a store of app flags and a policy text, changed by suspending setters and observed as
 * flows that the store keeps supplied with defaults.
 */
package app.analytics2

import kotlinx.coroutines.flow.Flow

/**
 * Setters suspend; every flow always carries a value (the store supplies the defaults).
 */
interface AppFlagStore {
    suspend fun setAdCancelBuy(value: Boolean)
    suspend fun setPrivacyPolicyApplied(value: Boolean)
    suspend fun setPersonalizedAds(value: Boolean)

    fun adCancelBuyFlow(): Flow<Boolean>
    fun privacyPolicyAppliedFlow(): Flow<Boolean>
    fun firstStartGameFlow(): Flow<Boolean>
    fun notShowedAttentionFlow(): Flow<Boolean>
    fun personalizedAdsFlow(): Flow<Boolean>
    fun policyTextFlow(): Flow<String>

    /**
     * Takes no argument, so it can only mark the attention notice as shown; notShowedAttentionFlow
     * is the matching reader.
     */
    suspend fun setAttentionShowed()
    suspend fun setPolicyText(value: String)
    suspend fun setNotFirstStartGame()
}

package repository

import kotlinx.coroutines.flow.Flow

/**
 * The main flags (ads bought off, privacy policy applied, personalized ads, first game start,
 * attention sheet) and the privacy policy text, as MainRepositoryImpl keeps them.
 */
interface MainRepository {
    suspend fun setIsNotShowedAttention()
    suspend fun setIsNotFirstStartGame()
    suspend fun setPrivacyPolicyApply(apply: Boolean)
    suspend fun setPersonalizedAds(enabled: Boolean)
    suspend fun setPolicyText(text: String)
    suspend fun setAdCancelBuy(cancel: Boolean)
    fun getPolicyText(): Flow<String>
    suspend fun isAdCancelBuy(): Boolean
    suspend fun isPrivacyPolicyApplied(): Boolean
    suspend fun isPersonalizedAds(): Boolean
    suspend fun isNotShowedAttention(): Boolean
    fun observePrivacyPolicyApplied(): Flow<Boolean>
    fun observePersonalizedAds(): Flow<Boolean>
    suspend fun isFirstStartGame(): Boolean
    fun observeAdCancelBuy(): Flow<Boolean>
}

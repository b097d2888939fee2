package app.repository

/**
 * Contract for reading and writing app settings. Every member is suspend, so callers need a
 * coroutine.
 */
interface SettingsRepository2 {
    suspend fun setSoundEnabled(value: Boolean)
    suspend fun setVibrationEnabled(value: Boolean)
    suspend fun setMusicEnabled(value: Boolean)
    suspend fun setNotificationsEnabled(value: Boolean)
    suspend fun setFreeAdRewardTime(value: Int)
    suspend fun setAdsEnabled(value: Boolean)
    suspend fun setTutorialShown(value: Boolean)

    suspend fun isSoundEnabled(): Boolean
    suspend fun isVibrationEnabled(): Boolean
    suspend fun isMusicEnabled(): Boolean
    suspend fun isNotificationsEnabled(): Boolean
    suspend fun isAdsEnabled(): Boolean
    suspend fun getFreeAdRewardTime(): Int
    suspend fun isTutorialShown(): Boolean

    suspend fun isPremium(): Boolean
    suspend fun isRewardedAdAvailable(): Boolean

    suspend fun clearAll()

    suspend fun getLanguage(): String

    /**
     * The getter and setter pairs here carry no rule that ties them to each other.
     */
    suspend fun isNotShowedAttention(): Boolean

    suspend fun isFirstStartGame(): Boolean

    suspend fun setNotShowedAttention(value: Boolean)

    suspend fun setFirstStartGame(value: Boolean)

    suspend fun isAdCancelBuy(): Boolean

    suspend fun setAdCancelBuy(value: Boolean)

    suspend fun isPrivacyPolicyApplied(): Boolean

    suspend fun setPrivacyPolicyApplied(value: Boolean)

    suspend fun setPersonalizedAds(value: Boolean)

    suspend fun isPersonalizedAds(): Boolean

    /**
     * This pair sits beside setFirstStartGame and isFirstStartGame. The contract does not relate
     * their values.
     */
    suspend fun setNotFirstStartGame(value: Boolean)

    suspend fun isNotFirstStartGame(): Boolean

    suspend fun setPolicyAccepted(value: Boolean)

    suspend fun getPolicyText(): String
}

package app.repository

import app.analytics2.AppFlagStore
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements SettingsRepository on top of AppFlagStore. Each getter keeps the first value it
 * reads, and later calls return that cached value without reading the store again.
 */
class MainRepositoryImpl(
    private val mainDataStore: AppFlagStore
) : SettingsRepository {

    // In-memory copies of the stored flags, filled on first read or write
    private var adCancelBuy: Boolean? = null
    private var privacyPolicyApplied: Boolean? = null
    private var personalizedAds: Boolean? = null
    private var firstStartGame: Boolean? = null
    private var notShowedAttention: Boolean? = null

    /**
     * The cache is set before the store write, so later getters in this instance see the new value
     * even if the write has not finished.
     */
    override suspend fun setAdCancelBuy(value: Boolean) = withContext(Dispatchers.IO) {
        adCancelBuy = value
        mainDataStore.setAdCancelBuy(value)
    }

    override suspend fun setPolicyText(value: String) = withContext(Dispatchers.IO) {
        mainDataStore.setPolicyText(value)
    }

    override suspend fun setPersonalizedAds(value: Boolean) = withContext(Dispatchers.IO) {
        personalizedAds = value
        mainDataStore.setPersonalizedAds(value)
    }

    override suspend fun setPrivacyPolicyApply(value: Boolean) = withContext(Dispatchers.IO) {
        privacyPolicyApplied = value
        mainDataStore.setPrivacyPolicyApplied(value)
    }

    /**
     * The cache is pinned to false here, so isNotShowedAttention returns false from now on without
     * reading the store.
     */
    override suspend fun setIsNotShowedAttention() = withContext(Dispatchers.IO) {
        notShowedAttention = false
        mainDataStore.clearFlags()
    }

    override suspend fun setIsNotFirstStartGame() = withContext(Dispatchers.IO) {
        firstStartGame = false
        mainDataStore.resetRating()
    }

    /**
     * Observers are never cached; each call returns the store's flow directly.
     */
    override fun observeLanguage() = mainDataStore.contentNameFlow()


    override fun observeWhistleEnabled() = mainDataStore.appActiveFlow()
    override fun observeSoundEnabled() = mainDataStore.flagFlow()
    override fun observeVibrationEnabled() = mainDataStore.screenActiveFlow()
    /**
     * Only a non-null cache skips the store. The value from AppUtils.first is kept for the life of
     * this instance.
     */
    override suspend fun isAdCancelBuy(): Boolean {
        adCancelBuy?.let { return it }
        return AppUtils.first(mainDataStore.appActiveFlow()).also { adCancelBuy = it }
    }

    override suspend fun isPrivacyPolicyApplied(): Boolean {
        privacyPolicyApplied?.let { return it }
        return AppUtils.first(mainDataStore.screenActiveFlow()).also { privacyPolicyApplied = it }
    }

    override suspend fun isPersonalizedAds(): Boolean {
        personalizedAds?.let { return it }
        return AppUtils.first(mainDataStore.flagFlow()).also { personalizedAds = it }
    }

    override suspend fun isFirstStartGame(): Boolean {
        firstStartGame?.let { return it }
        return AppUtils.first(mainDataStore.adsShowingFlow()).also { firstStartGame = it }
    }

    override suspend fun isNotShowedAttention(): Boolean {
        notShowedAttention?.let { return it }
        return AppUtils.first(mainDataStore.ratingFlow()).also { notShowedAttention = it }
    }

}

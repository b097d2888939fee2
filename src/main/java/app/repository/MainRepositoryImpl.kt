/*
 * Keeps in-memory copies of the boolean flags held in AppFlagStore so that repeated reads skip the
 * store. Setters run on Dispatchers.IO, update the copy first and then write through to the store.
 * The is* getters take the first value from the store's flow once and keep it. The observe methods
 * and getPolicyText hand back the store's flows unchanged, so they never use the cached copies.
 */
package app.repository

import app.analytics2.AppFlagStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import repository.MainRepository

/**
 * Implements MainRepository on top of AppFlagStore. Each getter keeps the first value it
 * reads, and later calls return that cached value without reading the store again.
 */
class MainRepositoryImpl(
    private val mainDataStore: AppFlagStore
) : MainRepository {

    // In-memory copies of the stored flags, filled on first read or write
    private var adCancelBuy: Boolean? = null
    private var privacyPolicyApplied: Boolean? = null
    private var personalizedAds: Boolean? = null
    private var firstStartGame: Boolean? = null
    private var notShowedAttention: Boolean? = null

    /**
     * Updating the cache before the store write means a later isAdCancelBuy call returns this
     * value without touching the store.
     */
    override suspend fun setAdCancelBuy(value: Boolean) = withContext(Dispatchers.IO) {
        adCancelBuy = value
        mainDataStore.setAdCancelBuy(value)
    }

    /**
     * Policy text has no cached copy, so getPolicyText always goes back to the store's flow.
     */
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
     * The store method takes no argument, so the cache is set to false to match what it records.
     */
    override suspend fun setIsNotShowedAttention() = withContext(Dispatchers.IO) {
        notShowedAttention = false
        mainDataStore.setAttentionShowed()
    }

    override suspend fun setIsNotFirstStartGame() = withContext(Dispatchers.IO) {
        firstStartGame = false
        mainDataStore.setNotFirstStartGame()
    }

    override fun getPolicyText() = mainDataStore.policyTextFlow()


    /**
     * These flows keep emitting as the store changes, unlike the is* getters, which freeze the
     * first value they read.
     */
    override fun observeAdCancelBuy() = mainDataStore.adCancelBuyFlow()
    override fun observePersonalizedAds() = mainDataStore.personalizedAdsFlow()
    override fun observePrivacyPolicyApplied() = mainDataStore.privacyPolicyAppliedFlow()
    /**
     * Only a non-null cache skips the store. The first value read is kept for the life of
     * this instance.
     */
    override suspend fun isAdCancelBuy(): Boolean {
        adCancelBuy?.let { return it }
        return mainDataStore.adCancelBuyFlow().first().also { adCancelBuy = it }
    }

    override suspend fun isPrivacyPolicyApplied(): Boolean {
        privacyPolicyApplied?.let { return it }
        return mainDataStore.privacyPolicyAppliedFlow().first().also { privacyPolicyApplied = it }
    }

    override suspend fun isPersonalizedAds(): Boolean {
        personalizedAds?.let { return it }
        return mainDataStore.personalizedAdsFlow().first().also { personalizedAds = it }
    }

    /**
     * Once setIsNotFirstStartGame has run, the cache holds false and this returns it without
     * reading firstStartGameFlow.
     */
    override suspend fun isFirstStartGame(): Boolean {
        firstStartGame?.let { return it }
        return mainDataStore.firstStartGameFlow().first().also { firstStartGame = it }
    }

    override suspend fun isNotShowedAttention(): Boolean {
        notShowedAttention?.let { return it }
        return mainDataStore.notShowedAttentionFlow().first().also { notShowedAttention = it }
    }

}

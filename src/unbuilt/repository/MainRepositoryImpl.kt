/*
 * Keeps boolean app flags and a policy text in a SettingsStore, with an in-memory copy of each
 * flag. Setters update the copy, then persist on Dispatchers.IO; is-getters return the copy or,
 * while it is null, load and keep a store flow's first value. Observe methods and getPolicyText
 * return store flows without the copies.
 */
package repository

import app.analytics.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MainRepositoryImpl(
    private val mainDataStore: SettingsStore,
) : MainRepository {

    /**
     * Null means not loaded yet; once set, the is-getter stops reading the store, so outside store
     * changes appear only through the observe flows.
     */
    private var adCancelBuy: Boolean? = null
    private var privacyPolicyApplied: Boolean? = null
    private var personalizedAds: Boolean? = null
    private var firstStartGame: Boolean? = null
    private var notShowedAttention: Boolean? = null

    /**
     * Only records false, so isNotShowedAttention then answers false from memory.
     */
    override suspend fun setIsNotShowedAttention() {
        withContext(Dispatchers.IO) {
            notShowedAttention = false
            mainDataStore.setAppActive(false)
        }
    }

    override suspend fun setIsNotFirstStartGame() {
        withContext(Dispatchers.IO) {
            firstStartGame = false
            mainDataStore.resetRatingDialog()
        }
    }

    override suspend fun setPrivacyPolicyApply(apply: Boolean) {
        withContext(Dispatchers.IO) {
            privacyPolicyApplied = apply
            mainDataStore.setAppActive(apply)
        }
    }

    override suspend fun setPersonalizedAds(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            personalizedAds = enabled
            mainDataStore.setScreenActive(enabled)
        }
    }

    override suspend fun setPolicyText(text: String) {
        withContext(Dispatchers.IO) {
            mainDataStore.setContentName(text)
        }
    }

    /**
     * The copy changes before the store call, so if that call throws, memory and store disagree;
     * the other setters use the same order.
     */
    override suspend fun setAdCancelBuy(cancel: Boolean) {
        withContext(Dispatchers.IO) {
            adCancelBuy = cancel
            mainDataStore.setAdsShowing(cancel)
        }
    }

    override fun getPolicyText(): Flow<String> {
        return mainDataStore.observeContentName()
    }

    /**
     * With no copy, suspends until the flow emits, say true, and keeps it; later calls return true
     * without the store. first throws if the flow ends empty.
     */
    override suspend fun isAdCancelBuy(): Boolean {
        return adCancelBuy ?: mainDataStore.observeScreenActive().first().also { adCancelBuy = it }
    }

    override suspend fun isPrivacyPolicyApplied(): Boolean {
        return privacyPolicyApplied ?: mainDataStore.observeAdsShowing().first().also { privacyPolicyApplied = it }
    }

    override suspend fun isPersonalizedAds(): Boolean {
        return personalizedAds ?: mainDataStore.observeAppStateFlag().first().also { personalizedAds = it }
    }

    override suspend fun isNotShowedAttention(): Boolean {
        return notShowedAttention ?: mainDataStore.observeAppActive().first().also { notShowedAttention = it }
    }

    override fun observePrivacyPolicyApplied(): Flow<Boolean> {
        return mainDataStore.observeAdsShowing()
    }

    override fun observePersonalizedAds(): Flow<Boolean> {
        return mainDataStore.observeAppStateFlag()
    }

    override suspend fun isFirstStartGame(): Boolean {
        return firstStartGame ?: mainDataStore.observeRatingDialog().first().also { firstStartGame = it }
    }

    override fun observeAdCancelBuy(): Flow<Boolean> {
        return mainDataStore.observeScreenActive()
    }
}

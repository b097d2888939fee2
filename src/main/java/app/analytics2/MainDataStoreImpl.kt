/*
 * Keeps app flags and a policy text in one Preferences DataStore file and exposes each of them as
 * a Flow. Each setter runs a suspending edit transaction that writes a single key. Each flow maps
 * the whole preferences snapshot to one value and falls back to a default when that key is absent.
 * A value written by a setter therefore reaches its matching flow on the next emission, with no
 * polling needed.
 */
package app.analytics2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.solritia.findphonebywhistle.R

class MainDataStoreImpl(private val context: Context) : AppFlagStore {

    private val adCancelBuy = booleanPreferencesKey("AD_CANCEL_BUY_KEY")
    private val privacyPolicy = booleanPreferencesKey("PRIVACY_POLICY_KEY")
    private val personalizedAds = booleanPreferencesKey("PERSONALIZED_ADS_KEY")
    private val isFistKotlinStart = booleanPreferencesKey("IS_FIST_START_KOTLIN_VERSION")

    private val policyText = stringPreferencesKey("POLICY_TEXT")

    private val firstStartGame = booleanPreferencesKey("FIRST_START_GAME")
    private val notShowedAttention = booleanPreferencesKey("IS_NOT_SHOWED_ATTENTION")

    /**
     * Every read and write in this class goes through this single file, so all of the keys above
     * share one snapshot.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "DATA_STORE_MAIN_NAME")

    /**
     * edit suspends until the new value has been committed, so the caller can rely on later reads
     * of adCancelBuyFlow seeing it.
     */
    override suspend fun setAdCancelBuy(active: Boolean) {
        context.dataStore.edit { p ->
            p[adCancelBuy] = active
        }
    }


    override suspend fun setPolicyText(name: String) {
        context.dataStore.edit { p ->
            p[policyText] = name
        }
    }

    override suspend fun setPersonalizedAds(sh: Boolean) {
        context.dataStore.edit { p ->
            p[personalizedAds] = sh
        }
    }


    override suspend fun setPrivacyPolicyApplied(active: Boolean) {

        context.dataStore.edit { p ->
            p[privacyPolicy] = active
        }
    }

    /**
     * Emits false until setAdCancelBuy stores a value. Because it maps every snapshot, it can
     * repeat the same value when an unrelated key changes.
     */
    override fun adCancelBuyFlow(): Flow<Boolean> =
        context.dataStore.data.map { p ->
            p[adCancelBuy] ?: false
        }

    /**
     * Nothing in this class writes true to this key, so once this runs, firstStartGameFlow stays
     * false.
     */
    override suspend fun setNotFirstStartGame() {
        context.dataStore.edit { p ->
            p[firstStartGame] = false
        }
    }

    /**
     * Like setNotFirstStartGame, this only ever stores false.
     */
    override suspend fun setAttentionShowed() {
        context.dataStore.edit { p ->
            p[notShowedAttention] = false
        }
    }


    // Falls back to the bundled policy text when none has been stored yet
    override fun policyTextFlow(): Flow<String> =
        context.dataStore.data.map { p ->
            p[policyText] ?: context.getString(R.string.policy_text)
        }


    /**
     * Reads privacyPolicy, the key that setPrivacyPolicyApplied writes, and emits false while it is
     * unset.
     */
    override fun privacyPolicyAppliedFlow(): Flow<Boolean> =
        context.dataStore.data.map { p ->
            p[privacyPolicy] ?: false
        }

    /**
     * Reads the firstStartGame key, so it emits true until setNotFirstStartGame stores false.
     */
    override fun firstStartGameFlow(): Flow<Boolean> =
        context.dataStore.data.map { p ->
            p[firstStartGame] ?: true
        }
    /**
     * Reads the notShowedAttention key, so it emits true until setAttentionShowed stores false.
     */
    override fun notShowedAttentionFlow(): Flow<Boolean> =
        context.dataStore.data.map { p ->
            p[notShowedAttention] ?: true
        }

    /**
     * Unlike the other ad flag, this defaults to true, so it reads as enabled until
     * setPersonalizedAds(false) is stored.
     */
    override fun personalizedAdsFlow(): Flow<Boolean> =
        context.dataStore.data.map { p ->
            p[personalizedAds] ?: true
        }


}

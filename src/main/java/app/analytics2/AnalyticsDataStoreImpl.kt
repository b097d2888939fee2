/*
 * Keeps per-event analytics counters, a session number, first-launch and last-session times, a
 * launch count and a random client id in a Preferences DataStore file named Analytics, with copies
 * held in fields. getSession loads every listed counter and both times into memory, then
 * initSession and getLoadAnalyticState decide whether the launch is a first session, a new
 * session, a second day or none. getCountOf adds to the in-memory map and writes back through
 * saveCount, so getSession should run first: before loading, a stored count of 7 is seen as 0 and
 * overwritten with 1. clearSession stamps the time that the next getSession measures its gap from.
 * The client id and launch count read the store once and then serve cached fields.
 */
package app.analytics2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import state.AnalyticsState
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * State lives in plain fields (counters, clientId, cachedSoundCount and the two times) that the
 * suspend methods read and change directly, while the store on disk changes only through edit
 * calls.
 */
class AnalyticsDataStoreImpl(private val context: Context): DataStore {
        /**
         * The delegate creates the preferences store for the file named Analytics on first use,
         * and every read and edit in the class goes through it.
         */
        private val Context.dataStore: androidx.datastore.core.DataStore<Preferences> by preferencesDataStore(name = "Analytics")
        /**
         * Cached client id, set by getClientId or generateClientId; once set it is returned
         * without reading the store.
         */
        private var clientId: String? = null

        companion object {
                /**
                 * Each constant is both a key of counters and the name of the Int preference it is
                 * saved under, so changing a value leaves the old stored count behind.
                 */
                private const val COUNTER_AB_REMOTE_CONFIG = "COUNT_AB_REMOTE_CONFIG"

                private const val COUNTER_BTN_MAIN = "COUNT_BTN_MAIN"
                private const val COUNTER_BTN_MAIN_PRANK = "COUNT_BTN_MAIN_PRANK"
                private const val COUNTER_BTN_MAIN_CATEGORY = "COUNT_BTN_MAIN_CATEGORY"
                private const val COUNTER_BTN_MAIN_CATEGORY_SOUND = "COUNT_BTN_MAIN_CATEGORY_SOUND"
                private const val COUNTER_BTN_SETTINGS = "COUNT_BTN_SETTINGS"
                private const val COUNTER_BTN_HOME = "COUNT_BTN_HOME"
                private const val COUNTER_BTN_VIBRATION = "COUNT_BTN_VIBRATION"
                private const val COUNTER_BTN_FLASH = "COUNT_BTN_FLASH"
                private const val COUNTER_BTN_THEMES = "COUNT_BTN_THEMES"
                private const val COUNTER_EV_OPEN = "COUNT_EV_OPEN"
                private const val COUNTER_EV_RESPONSE = "COUNT_EV_RESPONSE"
                private const val COUNTER_BTN_BACK = "COUNT_BTN_BACK"
                private const val COUNTER_BTN_TOGGLE_RESPONSE = "COUNT_BTN_TOGGLE_RESPONSE"
                private const val COUNTER_BTN_TOGGLE_VIBRATION = "COUNT_BTN_TOGGLE_VIBRATION"
                private const val COUNTER_BTN_TOGGLE_FLASH = "COUNT_BTN_TOGGLE_FLASH"
                private const val COUNTER_BTN_TOGGLE_ENERGY = "COUNT_BTN_TOGGLE_ENERGY"
                private const val COUNTER_BTN_ACCESS_MIC = "COUNT_BTN_ACCESS_MIC"
                private const val COUNTER_BTN_ACCESS_CAM = "COUNT_BTN_ACCESS_CAM"
                private const val COUNTER_BTN_ACCESS_STR = "COUNT_BTN_ACCESS_STR"
                private const val COUNTER_EV_ACCESS_MIC = "COUNT_EV_ACCESS_MIC"
                private const val COUNTER_EV_ACCESS_CAM = "COUNT_EV_ACCESS_CAM"
                private const val COUNTER_EV_ACCESS_STR = "COUNT_EV_ACCESS_STR"
                private const val COUNTER_EV_PURCHASE = "COUNT_EV_PURCHASE"
                private const val COUNTER_EV_FIRST_OPEN = "COUNT_EV_FIRST_OPEN"
                private const val COUNTER_EV_SESSION_START = "COUNT_EV_SESSION_START"
                private const val COUNTER_BTN_POLICY = "COUNT_BTN_POLICY"

                private const val COUNTER_AD_OFFER_SHOW = "COUNT_AD_OFFER_SHOW"
                private const val COUNTER_AD_OFFER_SKIPPED = "COUNT_AD_OFFER_SKIPPED"
                private const val COUNTER_AD_OFFER_ACCEPTED = "COUNT_AD_OFFER_ACCEPTED"

                private const val COUNTER_EV_RATING = "COUNT_EV_RATING"
                private const val COUNTER_EV_RETENTION = "COUNT_EV_RETENTION"

                private const val COUNTER_AD_BAN_START = "COUNT_AD_BAN_START"

                private const val COUNTER_AD_INT_TRIG = "COUNT_AD_INT_TRIG"
                private const val COUNTER_AD_INT_START = "COUNT_AD_INT_START"
                private const val COUNTER_AD_INT_SHOW = "COUNT_AD_INT_SHOW"
                private const val COUNTER_AD_INT_FAIL = "COUNT_AD_INT_FAIL"

                private const val COUNTER_AD_REW_START = "COUNT_AD_REW_START"
                private const val COUNTER_AD_REW_SHOW = "COUNT_AD_REW_SHOW"
                private const val COUNTER_AD_REW_FAIL = "COUNT_AD_REW_FAIL"

                private const val COUNTER_AD_INTERREW_START = "COUNT_AD_INTERREW_START"
                private const val COUNTER_AD_INTERREW_SHOW = "COUNT_AD_INTERREW_SHOW"

                private const val COUNTER_AD_BAN_PAID = "COUNT_AD_BAN_PAID"
                private const val COUNTER_AD_INT_PAID = "COUNT_AD_INT_PAID"
                private const val COUNTER_AD_INTREW_PAID = "COUNT_AD_INTREW_PAID"
                private const val COUNTER_AD_REW_PAID = "COUNT_AD_REW_PAID"

                private const val COUNTER_EV_TUTORIAL_START = "COUNT_EV_TUTORIAL_START"
                private const val COUNTER_BTN_TUTORIAL_FINISH = "COUNT_BTN_TUTORIAL_FINISH"

                private const val COUNTER_BTN_SHOP = "COUNT_BTN_SHOP"

                private const val COUNTER_EV_MAIN_SCREEN = "COUNT_EV_MAIN_SCREEN"

                private const val COUNTER_BTN_MORE = "COUNT_BTN_MORE"
                private const val COUNTER_BTN_VIP_DIALOG = "COUNT_BTN_VIP_DIALOG"
                private const val COUNTER_BTN_WITH_ADS_DIALOG = "COUNT_BTN_WITH_ADS_DIALOG"

                /**
                 * SESSION is counted like the other keys, while the two time keys are stored as
                 * Long preferences and kept outside counters.
                 */
                private const val SESSION = "session_number"
                private const val LAST_SESSION_TIME = "last_session_time"
                private const val FIRST_START_TIME = "first_start_time"
        }

        /**
         * Holds the launch count that checkSession raises and getLaunchCount reads; clientIdKey
         * holds the generated id.
         */
        private val currentSoundsCountKey = intPreferencesKey("CURRENT_SOUNDS_COUNT")
        private val clientIdKey = stringPreferencesKey("CLIENT_ID_DATA_KEY")

        /**
         * Null until the launch count is first read; once set, CurrentOpenSoundFlow returns it
         * instead of the stored value.
         */
        private var cachedSoundCount: Int? = null

        /**
         * Only the keys listed here are reloaded by getSession. A key that is missing still gets
         * counted and saved by getCountOf, but after a restart it begins again at 1. SESSION lives
         * here too, so getEventCounts reports it alongside the counters.
         */
        private val counters = mutableMapOf<String, Int>(
                COUNTER_AB_REMOTE_CONFIG to 0,
                COUNTER_BTN_MAIN to 0,
                COUNTER_BTN_MAIN_PRANK to 0,

                COUNTER_BTN_MAIN_CATEGORY to 0,
                COUNTER_BTN_MAIN_CATEGORY_SOUND to 0,
                COUNTER_BTN_SETTINGS to 0,
                COUNTER_BTN_HOME to 0,
                COUNTER_BTN_VIBRATION to 0,
                COUNTER_BTN_FLASH to 0,
                COUNTER_BTN_THEMES to 0,
                COUNTER_EV_OPEN to 0,
                COUNTER_EV_RESPONSE to 0,
                COUNTER_BTN_BACK to 0,
                COUNTER_BTN_TOGGLE_RESPONSE to 0,
                COUNTER_BTN_TOGGLE_VIBRATION to 0,
                COUNTER_BTN_TOGGLE_FLASH to 0,
                COUNTER_BTN_TOGGLE_ENERGY to 0,
                COUNTER_BTN_ACCESS_MIC to 0,
                COUNTER_BTN_ACCESS_CAM to 0,
                COUNTER_BTN_ACCESS_STR to 0,
                COUNTER_EV_ACCESS_MIC to 0,
                COUNTER_EV_ACCESS_CAM to 0,
                COUNTER_EV_ACCESS_STR to 0,
                COUNTER_EV_PURCHASE to 0,
                COUNTER_EV_FIRST_OPEN to 0,
                COUNTER_EV_SESSION_START to 0,
                COUNTER_BTN_POLICY to 0,

                COUNTER_AD_OFFER_SHOW to 0,
                COUNTER_AD_OFFER_SKIPPED to 0,
                COUNTER_AD_OFFER_ACCEPTED to 0,

                COUNTER_EV_RATING to 0,
                COUNTER_EV_RETENTION to 0,

                COUNTER_AD_BAN_START to 0,

                COUNTER_AD_INT_TRIG to 0,
                COUNTER_AD_INT_START to 0,
                COUNTER_AD_INT_SHOW to 0,
                COUNTER_AD_INT_FAIL to 0,

                COUNTER_AD_REW_START to 0,
                COUNTER_AD_REW_SHOW to 0,
                COUNTER_AD_REW_FAIL to 0,

                COUNTER_AD_INTERREW_START to 0,
                COUNTER_AD_INTERREW_SHOW to 0,

                SESSION to 0,

                COUNTER_AD_BAN_PAID to 0,
                COUNTER_AD_INT_PAID to 0,
                COUNTER_AD_INTREW_PAID to 0,
                COUNTER_AD_REW_PAID to 0,

                COUNTER_EV_TUTORIAL_START to 0,
                COUNTER_BTN_TUTORIAL_FINISH to 0,

                COUNTER_BTN_SHOP to 0,
                COUNTER_EV_MAIN_SCREEN to 0,
                COUNTER_BTN_MORE to 0,
                COUNTER_BTN_VIP_DIALOG to 0,
                COUNTER_BTN_WITH_ADS_DIALOG to 0
        )
        /**
         * Both are loaded by getSession, as 0 when never stored; lastSessionTime gives the gap in
         * minutes and firstStartTime the hours since first launch.
         */
        private var lastSessionTime: Long = 0L
        private var firstStartTime: Long = 0L

        override suspend fun getCountOf(key: String): Int {
                // Example: a stored count of 4 loaded by getSession gives 5, which is saved and
                // returned; a key absent from the map starts at 1.
                val value = counters[key]?.plus(1) ?: 1
                saveCount(key, value)
                return value
        }

        /**
         * The map lambda handles only the first emission because of first(), and once clientId is
         * set the stored value is not read again.
         */
        override suspend fun getClientId(): String = withContext(Dispatchers.IO){
                context.dataStore.data.map { prefs ->
                        if (clientId == null) {
                                clientId = prefs[clientIdKey]

                                // No stored id: generateClientId creates one, saves it and also
                                // assigns clientId itself.
                                if (clientId == null) {
                                        clientId = generateClientId()
                                }
                        }
                        // Non-null here, since each branch above assigns it.
                        clientId!!
                }.first()
        }

        /**
         * Returns the same mutable map that getCountOf and getSession update, typed as read-only,
         * so a caller holding it sees later counts.
         */
        override fun getEventCounts(): Map<String, Int> {
                return counters
        }

        /**
         * Raises the launch count by one: reads the current value from the cache or the store,
         * then sets both to that value plus one. Example: stored 3 becomes 4.
         */
        override suspend fun checkSession() {
                val soundCount = CurrentOpenSoundFlow().first() + 1

                // The cache is set before the edit, so a read during the write already gets the
                // new number.
                cachedSoundCount = soundCount

                context.dataStore.edit { prefs ->
                        prefs[currentSoundsCountKey] = soundCount
                }
        }

        /**
         * Returns the count without changing it; after checkSession it comes from
         * cachedSoundCount.
         */
        override suspend fun getLaunchCount(): Int {
                return CurrentOpenSoundFlow().first()
        }

        /**
         * The state is passed out through a captured var, because first returns the matching
         * preferences, not the result of the block.
         */
        override suspend fun getSession(): AnalyticsState {
                var state: AnalyticsState = AnalyticsState.Unknown

                context.dataStore.data
                        .catch { exception ->
                                if (exception is IOException) {
                                        // On a read IOException the preferences are empty, so
                                        // every counter and both times load as 0 and initSession
                                        // treats the launch as a first session.
                                        emit(emptyPreferences())
                                }
                        }
                        .first { prefs ->
                                for (key in counters.keys) {
                                        // Replaces each in-memory value with the stored one or 0,
                                        // so counts kept only in memory before this call are
                                        // dropped.
                                        counters[key] = prefs[intPreferencesKey(key)] ?: 0
                                }
                                lastSessionTime = prefs[longPreferencesKey(LAST_SESSION_TIME)] ?: 0
                                firstStartTime = prefs[longPreferencesKey(FIRST_START_TIME)] ?: 0
                                state = initSession()
                                // Returning true makes first stop at the first emission, so this
                                // block runs once per call.
                                true
                        }

                return state
        }

        /**
         * Stamps the current time as the end of a session; the next getSession measures its
         * 5-minute gap from this value.
         */
        override suspend fun clearSession(): Unit = withContext(Dispatchers.IO){
                context.dataStore.edit { prefs ->
                        prefs[longPreferencesKey(LAST_SESSION_TIME)] = System.currentTimeMillis()
                }
        }

        /**
         * Updates the map before persisting, so the map and the store agree for that key once the
         * edit finishes.
         */
        private suspend fun saveCount(key: String, value: Int) {
                counters[key] = value
                context.dataStore.edit { prefs ->
                        prefs[intPreferencesKey(key)] = value
                }
        }

        private suspend fun initSession(): AnalyticsState {
                // A SESSION of 0 means nothing was stored yet: session 1 and the first-start time
                // are written, and Unknown is returned with no gap check.
                if (counters[SESSION] == 0) {
                        saveCount(SESSION, 1)
                        context.dataStore.edit { prefs ->
                                prefs[longPreferencesKey(FIRST_START_TIME)] = System.currentTimeMillis()
                        }
                        return AnalyticsState.Unknown // first session sign
                } else if (counters[SESSION] == 0){
                        return AnalyticsState.None
                } else {
                        // A stored session of 1 or more goes to the gap and second-day checks.
                        return getLoadAnalyticState()
                }
        }private suspend fun generateClientId(): String {
                // Builds a 32-character id from 62 letters and digits, caches it in clientId and
                // saves it under clientIdKey before returning it.
                val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
                val randomId = (1..32).map { chars.random() }.joinToString("")
                clientId = randomId

                context.dataStore.edit { prefs ->
                        prefs[clientIdKey] = randomId
                }

                return randomId
        }

        private suspend fun getLoadAnalyticState(): AnalyticsState {
                var analyticsState: AnalyticsState? = null


                val currentTime = System.currentTimeMillis()
                val timeDiffMillis = currentTime - lastSessionTime
                // Example: clearSession at 10:00 and getSession at 10:07 gives 7 minutes, so
                // session 3 becomes 4 and the state is Session; at 10:04 the gap is 4 and the
                // count stays. When lastSessionTime was never stored it is 0, so the gap is huge
                // and a new session starts.
                val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffMillis)

                // Read before the increment, so the second-day check sees the session number this
                // launch began with.
                val sessionBefore = counters[SESSION]

                // a gap of at least 5 minutes since the last session starts a new one
                if (diffInMinutes >= 5) {
                        val betweenSessions = (counters[SESSION] ?: 1) + 1

                        saveCount(SESSION, betweenSessions)
                        analyticsState = AnalyticsState.Session
                }

                // Only while the stored session number is 1 can a second-day state appear.
                if (sessionBefore == 1) {
                        val hoursSinceFirstOpen = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - firstStartTime)

                        // toHours drops partial hours, so 24..<49 covers 24h up to just under 49h.
                        // Example: first start 30 hours ago gives SecondDayNew when a new session
                        // began here, otherwise SecondDay; 49 hours or more gives neither.
                        if (hoursSinceFirstOpen in 24..<49) {
                                analyticsState = if (analyticsState == AnalyticsState.Session) {
                                        AnalyticsState.SecondDayNew
                                } else {
                                        AnalyticsState.SecondDay
                                }
                        }
                }

                // No 5-minute gap and no second-day match give None.
                return analyticsState ?: AnalyticsState.None
        }

        /**
         * A cold Flow over the store's data that emits the launch count; callers here take only
         * its first value.
         */
        private inner class CurrentOpenSoundFlow : Flow<Int> {
                override suspend fun collect(collector: FlowCollector<Int>) {
                        context.dataStore.data.collect { prefs ->
                                val count = cachedSoundCount ?: prefs[currentSoundsCountKey].also {
                                        cachedSoundCount = it ?: 0
                                } ?: 0
                                collector.emit(count)
                        }
                }
        }
}

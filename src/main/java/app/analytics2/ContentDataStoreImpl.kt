/*
 * Persists chosen content in a Preferences DataStore: per-content integer statuses, a music set,
 * and strings for vibration and flashlight. Writes go through edit; each observe method wraps
 * dataStore.data in a small Flow whose collector turns every Preferences snapshot into one value.
 * Those mappers return the stored value or a built-in default. Each wrapper collects upstream only
 * when it is itself collected, so every collector gets its own subscription.
 */
package app.analytics2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentDataStoreImpl(
    private val context: Context
) : PrefsStore {

    /**
     * The delegate is declared on Context inside this class, so only this class reaches the store.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "DATA_STORE_CONTENT_NAME"
    )

    private val chosenMusicKey = stringSetPreferencesKey("CHOSEN_MUSIC_SET_KEY")

    private val chosenVibration = stringPreferencesKey("CHOSEN_VIBRATION_KEY")

    private val chosenFlashlightKey = stringPreferencesKey("CHOSEN_FLASHLIGHT_KEY")

    /**
     * The key is built from name, and observeInt builds the same key from its contentName. The two
     * must use the same string to meet.
     */
    override suspend fun putInt(name: String, state: Int) {
        context.dataStore.edit {
            it[intPreferencesKey(name)] = state
        }
    }

    /**
     * Writes the flashlight string under the flashlight key and does not delete anything.
     * observeSessionId reads this key back.
     */
    override suspend fun remove(flashlight: String) {
        context.dataStore.edit {
            it[chosenFlashlightKey] = flashlight
        }
    }

    override suspend fun putStringSet(music: Set<String>) {
        context.dataStore.edit {
            it[chosenMusicKey] = music
        }
    }

    override suspend fun putString(vibration: String) {
        context.dataStore.edit {
            it[chosenVibration] = vibration
        }
    }

    /**
     * Re-emits on every DataStore update, even when this content's value is unchanged.
     */
    override fun observeInt(contentName: String): Flow<Int> {
        return ContentStatusFlow(context.dataStore.data, contentName)
    }

    /**
     * Emits the value saved by putString, read from the vibration key.
     */
    override fun observeClientId(): Flow<String?> {
        return ChosenVibrationFlow(context.dataStore.data)
    }

    /**
     * Emits the set saved by putStringSet, or a two-item default before any set has been saved.
     */
    override fun observeStringSet(): Flow<Set<String>> {
        return ChosenMusicFlow(context.dataStore.data)
    }

    override fun observeSessionId(): Flow<String?> {
        return ChosenFlashlightFlow(context.dataStore.data)
    }

    /**
     * This and the other three wrappers follow the same pattern. collect subscribes to upstream
     * with an inner collector, and that collector passes each snapshot to one of the mapping
     * functions below. The mapped value then reaches the downstream collector.
     */
    private inner class ContentStatusFlow(
        private val upstream: Flow<Preferences>,
        private val contentName: String
    ) : Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(ContentStatusCollector(collector, contentName))
        }

        private inner class ContentStatusCollector(
            private val collector: FlowCollector<Int>,
            private val contentName: String
        ) : FlowCollector<Preferences> {

            /**
             * contentName is handed down from the outer flow, so each collection maps snapshots
             * for the same single key.
             */
            override suspend fun emit(value: Preferences) {
                alCamera(collector, value, contentName)
            }
        }
    }

    private inner class ChosenVibrationFlow(
        private val upstream: Flow<Preferences>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            upstream.collect(VibrationCollector(collector))
        }

        private inner class VibrationCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                alVibration(collector, value)
            }
        }
    }

    private inner class ChosenFlashlightFlow(
        private val upstream: Flow<Preferences>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            upstream.collect(FlashlightCollector(collector))
        }

        private inner class FlashlightCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                alFlashlight(collector, value)
            }
        }
    }

    private inner class ChosenMusicFlow(
        private val upstream: Flow<Preferences>,
    ) : Flow<Set<String>> {
        override suspend fun collect(collector: FlowCollector<Set<String>>) {
            upstream.collect(ChosenMusicCollector(collector))
        }

        private inner class ChosenMusicCollector(
            private val collector: FlowCollector<Set<String>>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                alMusic(collector, value)
            }
        }
    }

    /**
     * Called once per Preferences snapshot, so downstream gets null again after any unrelated edit
     * while vibration stays unset.
     */
    private suspend fun alVibration(
        collector: FlowCollector<String?>,
        value: Preferences,
    ) {
        // Null until putString has run. Unlike music, no default is supplied.
        val vibration = value[chosenVibration]
        collector.emit(vibration)
    }

    /**
     * Like vibration, there is no default. Null is emitted until remove has stored a string.
     */
    private suspend fun alFlashlight(
        collector: FlowCollector<String?>,
        value: Preferences,
    ) {
        val flashlight = value[chosenFlashlightKey]
        collector.emit(flashlight)
    }

    private suspend fun alMusic(
        collector: FlowCollector<Set<String>>,
        value: Preferences,
    ) {
        val music = value[chosenMusicKey]
        // A stored empty set counts as a value and is emitted as is. Only a missing key falls back
        // to the defaults.
        collector.emit(music ?: setOf("MUSIC_DEFAULT", "MUSIC_DEFAULT_0"))
    }

    private suspend fun alCamera(
        collector: FlowCollector<Int>,
        value: Preferences,
        contentName: String
    ) {
        // A new key object is built on each emission. Preferences keys match by name, so this
        // finds what putInt stored.
        val intPreference = value[intPreferencesKey(contentName)]
        // Fallback status for content that has no stored value yet
        val playcam = when (contentName) {
            "VIBRATION_SHORT",
            "FLASHLIGHT_SHORT",
            "MUSIC_DEFAULT", "MUSIC_DEFAULT_0" -> 1
            "MUSIC_8BIT_0",
            "MUSIC_BELLS_0",
            "MUSIC_RINGTONE_0",
            "MUSIC_SPACE_0",
            "PRANK_MUSIC_BURP_0", "PRANK_MUSIC_MEOW_0", "PRANK_MUSIC_WOOF_0",
            "PRANK_MUSIC_INDECENT_0", "PRANK_MUSIC_LAUGHING", "PRANK_MUSIC_LAUGHING_0",
            "PRANK_MUSIC_MONSTER_0", "PRANK_MUSIC_SCREAM_0", "PRANK_MUSIC_SIREN_0" -> 2
            else -> 0
        }
        // A stored value always wins, and the default applies only while the key is absent. For
        // example, "MUSIC_BELLS_0" with nothing stored emits 2, and after putInt("MUSIC_BELLS_0",
        // 0) it emits 0. An unknown name such as "MUSIC_X" emits 0 until something is stored.
        collector.emit(intPreference ?: playcam)
    }
}

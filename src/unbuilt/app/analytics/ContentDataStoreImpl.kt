/*
 * Keeps per-content integer states and the chosen music, vibration and flashlight selections in a
 * Jetpack DataStore preferences file. Suspend writers change the file through transactional edits.
 * Each reader maps the store's data Flow to one value, so it emits again whenever the stored
 * preferences change. Missing keys give null or a fixed default, and that default is never written
 * back.
 */
package app.analytics

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContentDataStoreImpl(private val context: Context) : KeyValueStore {

    private val chosenMusicKey =
        stringSetPreferencesKey("CHOSEN_MUSIC_SET_KEY")
    private val chosenVibrationKey =
        stringPreferencesKey("CHOSEN_VIBRATION_KEY")
    private val chosenFlashlightKey =
        stringPreferencesKey("CHOSEN_FLASHLIGHT_KEY")

    /**
     * The delegate creates the store lazily on first access, backed by a file with this name.
     */
    val Context.dataStore: DataStore<Preferences>
            by preferencesDataStore(name = "DATA_STORE_CONTENT_NAME")

    /**
     * Writes an int key named after the content, which observeInt reads back. Before any write,
     * observeInt gives 1 for "VIBRATION_SHORT", 2 for "MUSIC_SPACE_0" and 0 for any unlisted name.
     */
    override suspend fun putInt(key: String, value: Int) {
        context.dataStore.edit { settings ->
            settings[intPreferencesKey(key)] = value
        }
    }

    // Stored state for the content, or its default state when nothing is stored yet.
    override fun observeInt(contentName: String): Flow<Int> =
        context.dataStore.data.map { preferences ->
            when (contentName) {
                "PRANK_MUSIC_INDECENT",
                "PRANK_MUSIC_INDECENT_0",
                "FLASHLIGHT_SHORT",
                "VIBRATION_SHORT" ->
                    preferences[intPreferencesKey(contentName)] ?: 1

                "MUSIC_DEFAULT",
                "PRANK_MUSIC_MEOW_0",
                "PRANK_MUSIC_WOOF_0",
                "PRANK_MUSIC_SCREAM_0",
                "PRANK_MUSIC_MONSTER_0",
                "PRANK_MUSIC_SIREN_0",
                "PRANK_MUSIC_BURP_0",
                "MUSIC_BELLS_0",
                "MUSIC_RINGTONE_0",
                "MUSIC_DEFAULT_0",
                "MUSIC_8BIT_0",
                "MUSIC_SPACE_0" ->
                    preferences[intPreferencesKey(contentName)] ?: 2

                else -> preferences[intPreferencesKey(contentName)] ?: 0
            }
        }

    /**
     * Replaces the whole chosen-music set instead of merging with what is stored.
     */
    override suspend fun putStringSet(set: Set<String>) {
        context.dataStore.edit {
            it[chosenMusicKey] = set
        }
    }

    /**
     * Emits the flashlight key, which only clearValue writes, and emits null until that happens.
     */
    override fun observeClientId(): Flow<String?> =
        context.dataStore.data.map { preferences ->
            preferences[chosenFlashlightKey]
        }

    /**
     * Emits the vibration key, which only removeValue writes, and emits null until that happens.
     */
    override fun observeUserId(): Flow<String?> =
        context.dataStore.data.map { preferences ->
            preferences[chosenVibrationKey]
        }

    /**
     * With no set stored, emits a sorted set holding the two PRANK_MUSIC_INDECENT names.
     */
    override fun observeStringSet(): Flow<Set<String>> =
        context.dataStore.data.map { preferences ->
            preferences[chosenMusicKey] ?: sortedSetOf("PRANK_MUSIC_INDECENT",
                "PRANK_MUSIC_INDECENT_0")
        }

    /**
     * Overwrites the vibration selection with the given string.
     */
    override suspend fun removeValue(value: String) {
        context.dataStore.edit {
            it[this@ContentDataStoreImpl.chosenVibrationKey] = value
        }
    }

    /**
     * Overwrites the flashlight selection with the given string.
     */
    override suspend fun clearValue(value: String) {
        context.dataStore.edit {
            it[this@ContentDataStoreImpl.chosenFlashlightKey] = value
        }
    }
}

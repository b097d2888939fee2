package app.analytics2

import kotlinx.coroutines.flow.Flow

/**
 * The content store: per-content status ints (putInt/observeInt), the chosen music set, the chosen
 * vibration (putString/observeClientId, VIBRATION_*) and the chosen flashlight mode
 * (remove/observeSessionId, FLASHLIGHT_*); the chosen values read null until first written.
 */
interface PrefsStore {
    suspend fun putInt(key: String, value: Int)
    suspend fun remove(key: String)
    /**
     * Unlike putInt, no key is passed, so the implementation picks the entry.
     */
    suspend fun putStringSet(value: Set<String>)
    suspend fun putString(value: String)
    fun observeInt(key: String): Flow<Int>
    fun observeClientId(): Flow<String?>
    fun observeStringSet(): Flow<Set<String>>
    fun observeSessionId(): Flow<String?>
}

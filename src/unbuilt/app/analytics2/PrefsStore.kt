package app.analytics2

import kotlinx.coroutines.flow.Flow

interface PrefsStore {
    suspend fun putInt(key: String, value: Int)
    suspend fun remove(key: String)
    /**
     * Unlike putInt, no key is passed, so the implementation picks the entry.
     */
    suspend fun putStringSet(value: Set<String>)
    suspend fun putString(value: String)
    fun observeInt(key: String): Flow<Int>
    fun observeClientId(): Flow<String>
    fun observeStringSet(): Flow<Set<String>>
    fun observeSessionId(): Flow<String>
}

/*
 * Declares suspending writes and removals by key, plus Flows observing an int per key, the client
 * and user ids, and one keyless string set.
 */
package app.analytics

import kotlinx.coroutines.flow.Flow

interface KeyValueStore {
    suspend fun putInt(key: String, value: Int)
    fun observeInt(key: String): Flow<Int>
    suspend fun putStringSet(values: Set<String>)
    fun observeClientId(): Flow<String?>
    fun observeUserId(): Flow<String?>
    fun observeStringSet(): Flow<Set<String>>
    suspend fun removeValue(key: String)
    suspend fun clearValue(key: String)
}

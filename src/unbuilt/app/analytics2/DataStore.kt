package app.analytics2

import app.session.Session

interface DataStore {
    suspend fun checkSession()
    /**
     * Unlike the other reads this does not suspend, and both keys and values may be null.
     */
    fun getAll(): Map<String?, Int?>
    suspend fun getClientId(): String
    suspend fun getInt(key: String): Int
    suspend fun getLaunchCount(): Int
    suspend fun getSession(): Session
    suspend fun clearSession()
}

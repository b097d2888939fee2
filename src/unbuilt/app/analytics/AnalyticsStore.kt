/*
 * Declares suspending access to the analytics session, launch and per-key counts, client id, and
 * first-start time recording.
 */
package app.analytics

import session.Session

interface AnalyticsStore {
    suspend fun getSession(): Session
    suspend fun clearSession()
    fun getEventCounts(): Map<String, Int>
    suspend fun getLaunchCount(): Int
    suspend fun getCountOf(key: String): Int
    suspend fun saveFirstStartTime()
    suspend fun getClientId(): String
}

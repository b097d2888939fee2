package app.analytics2

import state.AnalyticsState

interface DataStore {
    suspend fun checkSession()
    /**
     * Unlike the other reads this does not suspend.
     */
    fun getEventCounts(): Map<String, Int>
    suspend fun getClientId(): String
    suspend fun getCountOf(key: String): Int
    suspend fun getLaunchCount(): Int
    suspend fun getSession(): AnalyticsState
    suspend fun clearSession()
}

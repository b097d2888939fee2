package app.analytics2

import androidx.datastore.preferences.core.MutablePreferences

// Records the current time as the app's first start time.
class SaveFirstStartTimeLambda(private val store: AnalyticaDataStoreImpl) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        val key = yg.d_2.t("first_start_time")
        // Epoch milliseconds as a Long; each call overwrites any earlier stored value.
        val value = System.currentTimeMillis()
        preferences[key] = value
    }
}

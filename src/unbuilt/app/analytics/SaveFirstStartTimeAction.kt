/*
 * Stores System.currentTimeMillis under the long key first_start_time in the passed preferences,
 * replacing any earlier value.
 */
package app.analytics

import androidx.datastore.preferences.core.MutablePreferences
import prefs.KeyFactory2

class SaveFirstStartTimeAction(private val store: AnalyticaDataStoreImpl) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[KeyFactory2.longKey("first_start_time")] = System.currentTimeMillis()
    }
}

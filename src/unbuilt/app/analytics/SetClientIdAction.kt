/*
 * Writes the client id given at construction into the passed preferences under the store's
 * clientIdKey, overwriting any earlier id.
 */
package app.analytics

import androidx.datastore.preferences.core.MutablePreferences

class SetClientIdAction(private val store: AnalyticaDataStoreImpl, private val clientId: String) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[store.clientIdKey] = clientId
    }
}

/*
 * Stores a fixed client id string in a preferences edit, under the key that the store provides.
 */
package app.analytics2

import androidx.datastore.preferences.core.MutablePreferences

class SetClientIdLambda(private val store: AnalyticaDataStoreImpl, private val clientId: String) {

    suspend operator fun invoke(prefs: MutablePreferences) {
        // Assignment replaces any value already stored under this key.
        prefs[store.clientIdKey] = clientId
    }
}

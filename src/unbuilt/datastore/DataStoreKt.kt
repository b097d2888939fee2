/*
 * Returns a property delegate that gives a Context one preferences DataStore named by fileName.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun dataStore(
    fileName: String,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    coroutineScope:  CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // No store exists yet; the delegate creates it on the first read.
    return DataStoreDelegate(fileName, produceMigrations, coroutineScope)
}

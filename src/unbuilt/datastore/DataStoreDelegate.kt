/*
 * Builds one preferences DataStore per delegate on the first property read and returns that same
 * store on every later read, from any Context. Creation takes a lock, and after it a volatile
 * cache avoids locking.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class DataStoreDelegate(
    val fileName: String,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val coroutineScope:  CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Volatile so the unlocked first check sees a store that another thread has already published.
     */
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return cachedDataStore ?: synchronized(lock) {
            // The check inside the lock stops two threads that both missed the cache from building
            // two stores on one file.
            cachedDataStore ?: run {
                // The first caller's application context feeds both the migrations and the file
                // path.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)

                PreferenceDataStoreFactory.create(
                    migrations = migrations,
                    scope = coroutineScope,
                    produceFile = DataStoreFileProducer(applicationContext, this)
                ).also { cachedDataStore = it }
            }
        }
    }
}

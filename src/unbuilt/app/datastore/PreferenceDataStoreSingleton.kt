/*
 * A property delegate that builds its store on the first read from a Context and returns that same
 * object afterwards. It builds the store from the application context, the supplied migrations
 * factory, the scope, and a PreferencesFileProducer that reads the file name back from this
 * delegate.
 */
package app.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class PreferenceDataStoreSingleton(
    internal val storeName: String,
    private val produceMigrations: (Context) -> List<s0.d_2<v0.d_2>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, s0.i_2<v0.d_2>> {

    @Volatile
    private var INSTANCE: s0.i_2<v0.d_2>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): s0.i_2<v0.d_2> {
        // The volatile read skips the lock once the store is set. The second null check under the
        // lock stops two racing threads from both building a store.
        return INSTANCE ?: synchronized(lock) {
            if (INSTANCE == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)

                INSTANCE = v0.b_2(
                    s0.o_2(
                        v0.c_2(PreferencesFileProducer(applicationContext, this)),
                        v0.f_2.a,
                        listOf(s0.e_2(migrations, null)),
                        t0.a_2(),
                        scope
                    )
                )
            }
            INSTANCE!!
        }
    }
}

/*
 * Creates a new PreferenceDataStoreSingleton for the given store name. By default it uses no
 * migrations and an IO scope whose SupervisorJob keeps one failed child from cancelling the
 * others.
 */
package app.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

fun preferencesDataStore(
    name: String,
    produceMigrations: (Context) -> List<s0.d_2<v0.d_2>> = DefaultMigrations,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): ReadOnlyProperty<Context, s0.i_2<v0.d_2>> = PreferenceDataStoreSingleton(name, produceMigrations, scope)

/*
 * Default migration factory: ignores the context and returns an empty list.
 */
package app.datastore

import android.content.Context

object DefaultMigrations : (Context) -> List<s0.d_2<v0.d_2>> {
    override fun invoke(it: Context): List<s0.d_2<v0.d_2>> = emptyList()
}

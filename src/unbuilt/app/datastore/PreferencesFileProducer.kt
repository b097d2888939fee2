/*
 * Resolves the store's file under the app's files directory; for example, the name "settings"
 * gives datastore/settings.preferences_pb.
 */
package app.datastore

import android.content.Context
import java.io.File

internal class PreferencesFileProducer(
    private val context: Context,
    private val store: PreferenceDataStoreSingleton,
) : () -> File {
    override fun invoke(): File = File(
        context.applicationContext.filesDir,
        "${"datastore/"}${store.storeName}.preferences_pb"
    )
}

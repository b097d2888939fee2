/*
 * Supplies the store file on demand under the app's private files directory, e.g. fileName
 * "settings" gives datastore/settings.preferences_pb.
 */
package datastore

import android.content.Context
import java.io.File

internal class DataStoreFileProducer(
    private val context: Context,
    private val owner: DataStoreDelegate
) : Function0<File> {

    override fun invoke(): File {
        val applicationContext = context.applicationContext
        return File(applicationContext.filesDir, "datastore/${owner.fileName}.preferences_pb" )
    }
}

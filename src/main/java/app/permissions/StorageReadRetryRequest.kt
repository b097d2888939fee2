/*
 * Runs the callback, then repeats the external storage read request; it reuses code 430, so its
 * result has the same code as the first request's.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

class StorageReadRetryRequest(
    private val callback: () -> Unit,
    private val activity: Activity
) : () -> Unit {

    override operator fun invoke() {
        callback()
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 430)
    }
}

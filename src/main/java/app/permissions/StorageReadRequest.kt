/*
 * Runs the callback, then asks the system for permission to read external storage, with request
 * code 430.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

class StorageReadRequest(
    private val callback: () -> Unit,
    private val activity: Activity
) : () -> Unit {

    override operator fun invoke() {
        callback()
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 430)
    }
}

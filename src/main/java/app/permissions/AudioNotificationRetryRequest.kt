/*
 * When invoked, runs the callback first and then repeats the combined notification and microphone
 * permission request with the same request code, 432.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

class AudioNotificationRetryRequest(
    private val callback: () -> Unit,
    private val activity: Activity
) : () -> Unit {
    override operator fun invoke() {
        callback()
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.RECORD_AUDIO
            ),
            432
        )
    }
}

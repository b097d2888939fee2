/*
 * Runs the caller's callback, then asks the system for notification-posting and microphone
 * permissions together under request code 432.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

class AudioNotificationRequest(
    private val callback: () -> Unit,
    private val activity: Activity
) : () -> Unit {
    override operator fun invoke() {
        // The callback runs before the system prompt appears.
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

/*
 * When invoked, runs the callback and then requests only the microphone permission, with request
 * code 429.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

class RecordAudioRequest(
    private val callback: () -> Unit,
    private val activity: Activity
) :
    () -> Unit {
    override operator fun invoke() {
        callback()
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 429)
    }
}

/*
 * Runs the callback, then asks for the microphone permission again under code 429, so its result
 * has the same code as the first request's.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

class RecordAudioRetryRequest(
    private val callback: () -> Unit,
    private val activity: Activity
) : () -> Unit {
    override operator fun invoke() {
        callback()
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 429)
    }
}

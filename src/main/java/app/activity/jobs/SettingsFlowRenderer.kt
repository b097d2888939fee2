/*
 * Starts, stops or signals the ServiceDetector service for each Destination. Back and Retry start
 * it directly, Close stops it, and Home and Done each pass their own action string to the
 * activity's startDetectorService.
 */
package app.activity.jobs

import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.state.Destination
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

class SettingsFlowRenderer(private val receiver: MainActivity) :
    suspend (Destination) -> Unit {

    override suspend fun invoke(p1: Destination) {
        when (p1) {

            is Destination.Back, is Destination.Retry -> {
                // From API 26 the service is started as a foreground service, and it must then
                // call startForeground soon or the system stops it with an error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(receiver,
                        Intent(receiver, ServiceDetector::class.java))
                } else {
                    receiver.startService(Intent(receiver, ServiceDetector::class.java))
                }
            }

            is Destination.Close -> {
                receiver.stopService(Intent(receiver, ServiceDetector::class.java))
            }

            is Destination.Home -> {
                receiver.startDetectorService("ru.solritia.findphonebywhistle.service.init.detector")
            }

            is Destination.Done -> {
                receiver.startDetectorService("ru.solritia.findphonebywhistle.service.stop.detector")
            }
        }
    }
}

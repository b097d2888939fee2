package ads

import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import appstates.SettingsStateFlow
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

/**
 * Handles [SettingsStateFlow] emissions for the detector service lifecycle.
 *
 * - [SettingsStateFlow.StartDetector] → startDetectorService with the init action
 * - [SettingsStateFlow.StopDetector] → startDetectorService with the stop action
 * - [SettingsStateFlow.StartIfRunningDetector] → plain startService on Android < O, ContextCompat.startForegroundService on O+
 * - [SettingsStateFlow.StopIfRunningDetector] → stopService
 */
suspend fun MainActivity.renderSettingsStateFlow(settingsState: SettingsStateFlow) {
    when (settingsState) {
        SettingsStateFlow.StartDetector -> {
            // Start and stop both go through startDetectorService; only the action string differs.
            startDetectorService(action = "ru.solritia.findphonebywhistle.service.init.detector")
        }

        SettingsStateFlow.StopDetector -> {
            startDetectorService(action = "ru.solritia.findphonebywhistle.service.stop.detector")
        }

        SettingsStateFlow.StartIfRunningDetector -> {
            // From Android O, a service started with startForegroundService must call
            // startForeground soon afterwards, or the system stops the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this@renderSettingsStateFlow, Intent(this@renderSettingsStateFlow, ServiceDetector::class.java))
            } else {
                startService(Intent(this@renderSettingsStateFlow, ServiceDetector::class.java))
            }
        }

        // stopService on a service that is not running does nothing and returns false.
        SettingsStateFlow.StopIfRunningDetector -> stopService(
            Intent(this@renderSettingsStateFlow, ServiceDetector::class.java)
        )
    }
}

/*
 * Reacts to a detected whistle when run as a coroutine block. It plays the melody, vibrates if
 * vibration is enabled and, if the flashlight is enabled, posts a FlashlightTask to the main
 * handler. The flashlight step is skipped when isStarted is true, the device lacks a camera flash
 * or the camera cannot be used; melody and vibration have already run by then.
 */
package app.whistle

import device.DeviceChecks
import flashlight.FlashlightTask
import kotlinx.coroutines.CoroutineScope
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

internal class MainReactForWhistleContinuation(private val detector: ServiceDetector) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val duration: Long

        // React for whistle
        detector.playMelody()
        if (detector.settingsRepository.isVibrationOpen()) {
            detector.performVibration()
        }
        if (detector.settingsRepository.isFlashlightOpen()) {
            if (detector.isStarted) {
                return
            }
            duration = detector.getFlashlightDuration()
            if (detector.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                if (DeviceChecks.canUseCamera(detector)) {
                    val mainHandler = detector.mainHandler
                    mainHandler.post(
                        FlashlightTask(detector, duration)
                    )
                }
            }
        }
    }
}

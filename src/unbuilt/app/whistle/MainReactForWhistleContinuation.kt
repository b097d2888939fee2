package app.whistle

import device.DeviceChecks
import flashlight.FlashlightTask
import kotlinx.coroutines.CoroutineScope
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

internal class MainReactForWhistleContinuation(private val detector: ServiceDetector) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val duration: Long
        val sound = detector.sound

        // React for whistle
        sound.playSoundServiceReact()
        if (detector.settingsRepository.isVibrationEnabled()) {
            detector.performVibration()
        }
        if (detector.settingsRepository.isFlashlightEnabled()) {
            // Sound and vibration have already run; only the flashlight is skipped when it has
            // already started.
            if (detector.isStarted) {
                return
            }
            duration = detector.getFlashlightTime()
            // The flashlight task is posted only on devices with a camera flash that DeviceChecks
            // allows.
            if (detector.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                if (DeviceChecks.canUseCamera(detector)) {
                    val mainHandler = detector.mainHandler
                    mainHandler.value.post(
                        FlashlightTask(detector, duration)
                    )
                }
            }
        }
    }
}

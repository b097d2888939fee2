package flashlight

import ru.solritia.findphonebywhistle.view.service.ServiceDetector

/**
 * Posted on the service's main handler when a whistle is heard: lights the torch and turns it off
 * again after duration ms. isStarted stays true meanwhile, so a whistle heard in between does not
 * post a second task.
 */
class FlashlightTask(private val detector: ServiceDetector, private val duration: Long) : Runnable {

    override fun run() {
        detector.isStarted = true
        detector.cameraSupport.turnOn(detector)
        detector.mainHandler.postDelayed({
            with(detector.cameraSupport) { detector.turnOff() }
            detector.isStarted = false
        }, duration)
    }
}

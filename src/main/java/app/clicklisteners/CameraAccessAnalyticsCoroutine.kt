package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

/**
 * Suspending wrapper that logs a camera access button press through the fragment's analytics.
 */
class CameraAccessAnalyticsCoroutine(private val fragment: GameFragment) {

    suspend operator fun invoke() {
        fragment.analytics.sendBtnAccessCam()
    }
}

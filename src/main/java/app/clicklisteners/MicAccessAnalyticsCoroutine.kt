package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

/**
 * Suspending wrapper that logs a microphone access button press through the fragment's analytics.
 */
class MicAccessAnalyticsCoroutine(private val fragment: GameFragment) {

    suspend operator fun invoke() {
        fragment.analytics.sendBtnAccessMic()
    }
}

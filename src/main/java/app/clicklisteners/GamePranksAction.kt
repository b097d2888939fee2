/*
 * Suspends while the fragment's analytics records a pranks button press, with no source argument.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

class GamePranksAction(private val fragment: GameFragment) {
    suspend fun invoke() {
        fragment.analytics.sendBtnPranks()
    }
}

/*
 * Suspends while the fragment's analytics records a main button press tagged with the source
 * "Game".
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

class GameSoundButtonAction(private val fragment: GameFragment) {
    suspend fun invoke() {
        fragment.analytics.sendBtnMain("Game")
    }
}

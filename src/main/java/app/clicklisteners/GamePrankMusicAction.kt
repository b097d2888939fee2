/*
 * Suspends while the fragment's analytics records a prank button press tagged with the source
 * "PrankSounds".
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

class GamePrankMusicAction(private val fragment: GameFragment) {
    suspend fun invoke() {
        fragment.analytics.sendBtnMainPrank("PrankSounds")
    }
}

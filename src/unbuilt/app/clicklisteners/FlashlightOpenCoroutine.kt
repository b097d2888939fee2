/*
 * Calls sendFlashlightOpened with the source "Game" on the game fragment's analytica.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

suspend fun flashlightOpenCoroutine(fragment: GameFragment) {
    fragment.analytica.sendFlashlightOpened("Game")
}

/*
 * Calls sendBtnVibration with the source "Game" on the game fragment's analytics.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

suspend fun vibrationOpenCoroutine(fragment: GameFragment) {
    fragment.analytics.sendBtnVibration("Game")
}

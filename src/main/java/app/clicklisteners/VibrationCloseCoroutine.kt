/*
 * Calls sendBtnToggleVibration with the source "Game" on the game fragment's analytics.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

suspend fun vibrationCloseCoroutine(fragment: GameFragment) {
    fragment.analytics.sendBtnToggleVibration("Game")
}

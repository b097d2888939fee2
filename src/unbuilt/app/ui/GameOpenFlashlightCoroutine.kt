/*
 * Logs a flashlight click from the Game screen through analytics.logFlashlight, tagged "Game".
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

internal suspend fun GameFragment.analyticsFlashlightClickCoroutine() {
    analytics.logFlashlight("Game")
}

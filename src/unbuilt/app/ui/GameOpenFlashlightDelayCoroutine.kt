/*
 * Logs a flashlight-delay click from the Game screen, tagged with "Game".
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

internal suspend fun GameFragment.analyticsFlashlightDelayClickCoroutine() {
    analytics.logFlashlightDelay("Game")
}

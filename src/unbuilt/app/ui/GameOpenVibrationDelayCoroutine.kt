/*
 * Logs a vibration-delay click from the Game screen, tagged with "Game".
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

internal suspend fun GameFragment.analyticsVibrationDelayClickCoroutine() {
    analytics.logVibrationDelay("Game")
}

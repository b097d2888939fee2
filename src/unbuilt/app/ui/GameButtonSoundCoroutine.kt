/*
 * Logs a Game-screen click through analytics.logClick, tagged with "Game".
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

internal suspend fun GameFragment.analyticsGameClickCoroutine() {
    analytics.logClick("Game")
}

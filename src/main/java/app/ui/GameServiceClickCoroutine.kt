/*
 * Reports a Game-screen click by handing the label "Game" to analytics.sendBtnToggleResponse.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

internal suspend fun GameFragment.analyticsServiceClickCoroutine() {
    analytics.sendBtnToggleResponse("Game")
}

/*
 * Logs a panel click from the Settings screen through analytics.logPanel, tagged "Settings".
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

internal suspend fun SettingsFragment.analyticsClickPanelCoroutine() {
    analytics.logPanel("Settings")
}

/*
 * Logs a click from the Settings screen through analytics.logClick, tagged "Settings".
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

internal suspend fun SettingsFragment.analyticsClickCoroutine() {
    analytics.logClick("Settings")
}

/*
 * Logs a vibration panel click from the Settings screen through analytics.logVibration.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

internal suspend fun SettingsFragment.analyticsVibrationPanelClickCoroutine() {
    analytics.logVibration("Settings")
}

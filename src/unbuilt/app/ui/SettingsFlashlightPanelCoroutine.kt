/*
 * Logs a flashlight click from the Settings screen, tagged with "Settings".
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

internal suspend fun SettingsFragment.analyticsFlashlightClickCoroutine() {
    analytics.logFlashlight("Settings")
}

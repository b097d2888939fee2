/*
 * Reports a Settings-screen click by handing the label "Settings" to analytics.sendBtnToggleFlash.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

internal suspend fun SettingsFragment.analyticsFlashlightDelayClickCoroutine() {
    analytics.sendBtnToggleFlash("Settings")
}

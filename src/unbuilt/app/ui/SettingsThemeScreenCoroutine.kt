/*
 * Suspending extension that calls analytics.sendOpenThemeScreen with the fixed source label
 * Settings.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

suspend fun SettingsFragment.settingsThemeScreenCoroutine() =
    analytics.sendOpenThemeScreen("Settings")

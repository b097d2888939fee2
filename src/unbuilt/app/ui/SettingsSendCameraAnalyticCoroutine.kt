/*
 * Suspending extension on SettingsFragment that returns the result of its analytics
 * sendAccessCamera call.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

suspend fun SettingsFragment.settingsSendCameraAnalyticCoroutine() =
    analytics.sendAccessCamera()

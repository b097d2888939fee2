/*
 * Suspends while the fragment's analytics records a vibration button press tagged with the source
 * "Settings", so callers need a coroutine.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

class ChooseVibrationPanelAction(private val fragment: SettingsFragment) {
    suspend fun invoke() {
        fragment.analytics.sendBtnVibration("Settings")
    }
}

/*
 * Suspends while the fragment's analytics records a flashlight button press tagged with the source
 * "Settings".
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

class ChooseFlashlightPanelAction(private val fragment: SettingsFragment) {
    suspend fun invoke() {
        fragment.analytics.sendBtnFlash("Settings")
    }
}

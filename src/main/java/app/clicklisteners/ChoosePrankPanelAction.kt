/*
 * Suspends while the fragment's analytics records a prank button press tagged with the source
 * "Settings".
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

class ChoosePrankPanelAction(private val fragment: SettingsFragment) {
    suspend fun invoke() {
        fragment.analytics.sendBtnMainPrank("Settings")
    }
}

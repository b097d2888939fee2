/*
 * Suspends while the fragment's analytics records a main button press tagged with the source
 * "Settings".
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

class ChooseMusicPanelAction(private val fragment: SettingsFragment) {
    suspend fun invoke() {
        fragment.analytics.sendBtnMain("Settings")
    }
}

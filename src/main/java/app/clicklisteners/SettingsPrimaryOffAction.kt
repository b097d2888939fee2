/*
 * Callable that sets isFlashlightEnabled to false on the settings fragment's settingsViewModel.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

class SettingsPrimaryOffAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.settingsViewModel.isFlashlightEnabled = false
    }
}

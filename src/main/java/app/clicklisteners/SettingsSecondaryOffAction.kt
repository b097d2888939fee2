/*
 * Callable that sets isVibrationEnabled to false on the settings fragment's settingsViewModel.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

class SettingsSecondaryOffAction(private val fragment: SettingsFragment)  : () -> Unit {
    override fun invoke() {
        fragment.settingsViewModel.isVibrationEnabled = false
    }
}

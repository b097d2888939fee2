/*
 * Acts as a no-argument click callback for the game screen's flashlight control. The enabled flag,
 * fixed when the action is built, chooses one of two branches: open the flashlight dialog, or pass
 * the switch state to the settings view model.
 */
package app.clicklisteners

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.binding.PreferencesBinding
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.GameFragment

class FlashlightToggleAction(private val fragment: GameFragment, private val enabled: Boolean) :
    () -> Unit {
    override fun invoke() {
        if (enabled) {
            // The analytics call runs in a coroutine on the fragment's lifecycle scope, so
            // navigation to the dialog goes ahead without waiting for it.
            fragment.lifecycleScope.launch {
                fragment.analytics.sendBtnFlash("Game")
            }
            fragment.primaryViewModel.navigateToDialog(
                "FLASHLIGHT",
                fragment.getString(R.string.settings_flashlight)
            )
        } else {
            fragment.lifecycleScope.launch {
                fragment.analytics.sendBtnToggleFlash("Game")
            }
            (fragment.binding as PreferencesBinding?)?.run {
                fragment.settingsViewModel.updateFlashlight(alertSwitch.isChecked)
            }
        }
    }
}

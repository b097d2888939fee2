/*
 * Toggles the flashlight option on the settings screen. It launches FlashlightSwitchCoroutine and
 * flips wifiSwitch only when toggleSwitch is true. It then shows panelChooseFlashlight only while
 * the switch is checked and stores the checked state in the view model.
 */
package app.clicklisteners

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.view.SettingsFragment

class ToggleFlashlightAction(
    val fragment: SettingsFragment,
    val toggleSwitch: Boolean
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            lifecycleScope.launch { FlashlightSwitchCoroutine(this@with).run() }
            binding?.run {
                // With toggleSwitch false, the switch keeps its current state, and only the panel
                // and the view model are synced to it.
                if (toggleSwitch) {
                    wifiSwitch.isChecked = !wifiSwitch.isChecked
                }
                panelChooseFlashlight.visibility = if (wifiSwitch.isChecked) View.VISIBLE else View.GONE
                TransitionManager.beginDelayedTransition(innerScroll, null)
                settingsViewModel.setFlashlightEnabled(wifiSwitch.isChecked)
            }
        }
    }
}

/*
 * Function object that runs SettingsCameraAnalyticCoroutine in the SettingsFragment's
 * lifecycleScope once its lifecycle is at least STARTED.
 */
package app.clicklisteners

import androidx.lifecycle.lifecycleScope
import ru.solritia.findphonebywhistle.view.SettingsFragment

class SendAccessCameraAnalyticRef(val receiver: SettingsFragment) : () -> Unit {
    override fun invoke() {
        receiver.lifecycleScope.launchWhenStarted { SettingsCameraAnalyticCoroutine(receiver).run() }
    }
}

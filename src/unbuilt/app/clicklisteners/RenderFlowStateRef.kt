/*
 * Handles shared flow states for SettingsFragment. Only a Dismiss state makes the settings view
 * model refresh its settings; every other state is ignored.
 */
package app.clicklisteners

import app.state.SharedFlowState
import ru.solritia.findphonebywhistle.view.SettingsFragment

class RenderFlowStateRef(val receiver: SettingsFragment) {
    suspend fun invoke(state: SharedFlowState) {
        if (state is SharedFlowState.Dismiss) {
            receiver.settingsViewModel.refreshSettings()
        }
    }
}

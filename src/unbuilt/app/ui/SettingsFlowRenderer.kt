/*
 * Reacts to shared flow states for the Settings screen. A Refresh state makes the fragment's flow
 * view model refresh, and every other state is ignored.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment
import ru.solritia.findphonebywhistle.viewmodel.appstates.SharedFlowState

internal class SettingsFlowRenderer(
    private val fragment: SettingsFragment,
) {

    suspend fun renderFlowState(
        state: SharedFlowState,
    ) {
        with(fragment) {
            if (state is SharedFlowState.Refresh) {
                flowViewModel.refresh()
            }
        }
    }
}

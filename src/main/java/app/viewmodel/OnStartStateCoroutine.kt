/*
 * Marks the service as running, then emits Home navigation only when the view model allows service
 * updates.
 */
package app.viewmodel

import app.state.Destination

internal class OnStartStateCoroutine(
    private val viewModel: SettingsViewModel2
) {
    suspend operator fun invoke() {
        viewModel.serviceState.value = true
        val isPermit = viewModel.getIsUpdateService()
        if (isPermit) viewModel.navigation.emit(Destination.Home)
    }
}

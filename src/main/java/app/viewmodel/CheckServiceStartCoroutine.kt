/*
 * Emits a Back navigation event from the settings view model only when the repository reports the
 * service started.
 */
package app.viewmodel

import app.state.Destination

internal class CheckServiceStartCoroutine(
    private val viewModel: SettingsViewModel2
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        val isLively = repository.isServiceStart()
        if (isLively) viewModel.navigation.emit(Destination.Back)
    }
}

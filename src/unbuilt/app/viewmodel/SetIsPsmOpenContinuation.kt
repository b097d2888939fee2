/*
 * Persists the flag via the repository's setAdsEnabled, then copies it into isPsmOpen of the
 * settings state.
 */
package app.viewmodel

internal class SetIsPsmOpenContinuation(
    private val viewModel: SettingsViewModel,
    private val isOpen: Boolean
) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.setAdsEnabled(isOpen)
        // The state update runs only after the repository call returns; if settingsState holds
        // null it stays null.
        viewModel.settingsState.value = viewModel.settingsState.value?.copy(
            isPsmOpen = isOpen
        )
    }
}

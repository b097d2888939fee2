/*
 * Saves the storage acceptance through setPolicyAccepted, then copies the same value into
 * shouldShowPolicyStorage.
 */
package app.viewmodel

internal class SetShownAcceptStorageContinuation(
    private val viewModel: SettingsViewModel,
    private val acceptStorage: Boolean
) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.setPolicyAccepted(acceptStorage)
        // The copy keeps every other field as it was; a null state stays null.
        viewModel.settingsState.value = viewModel.settingsState.value?.copy(
            shouldShowPolicyStorage = acceptStorage
        )
    }
}

/*
 * Stores the camera acceptance flag in the repository, then reflects it as shouldShowPolicyCamera
 * in the settings state.
 */
package app.viewmodel

internal class SetShownAcceptCameraContinuation(
    private val viewModel: SettingsViewModel,
    private val acceptCamera: Boolean
) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.setShownAcceptCamera(acceptCamera)
        // If the repository call throws, this line is not reached and the state keeps its old
        // value.
        viewModel.settingsState.value = viewModel.settingsState.value?.copy(
            shouldShowPolicyCamera = acceptCamera
        )
    }
}

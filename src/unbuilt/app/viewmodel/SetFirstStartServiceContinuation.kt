/*
 * Sends ServiceState.Start through the view model's service state channel when invoked.
 */
package app.viewmodel

import app.model.ServiceState

internal class SetFirstStartServiceContinuation(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke() {
        viewModel.serviceStateChannel.send(ServiceState.Start)
    }
}

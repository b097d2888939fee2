/*
 * Emits Done navigation when service updates are allowed, then marks the service stopped and
 * clears the analytics session, in that order.
 */
package app.viewmodel

import app.state.Destination

internal class OnStopStateCoroutine(private val viewModel: SettingsViewModel2) {
    suspend operator fun invoke() {
        val isPermit = viewModel.getIsUpdateService()
        if (isPermit) viewModel.navigation.emit(Destination.Done)
        viewModel.serviceState.value = false
        viewModel.analytics.clearSession()
    }
}

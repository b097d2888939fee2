/*
 * Emits Ready once privacy is accepted. Otherwise it emits a "Sale" Paywall whose follow-up
 * SaleOffer carries the repository's notifications flag.
 */
package app.viewmodel.main

import app.state.MinoFenState

class PrivacyAcceptCoroutine(
    private val viewModel: MainViewModel
) {
    
    suspend fun execute() {
        val navigationLiveData = viewModel.navigationState
        if (viewModel.isPrivacyAccepted) {
            navigationLiveData.value = MinoFenState.Ready
        } else {
            val productId = "Sale"
            val purchased = viewModel.repository.isNotificationsEnabled()
            val action = MinoFenState.Paywall(productId, MinoFenState.SaleOffer(purchased))
            navigationLiveData.value = action
        }
    }
}

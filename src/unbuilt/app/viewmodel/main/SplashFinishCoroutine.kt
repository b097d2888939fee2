package app.viewmodel.main

import app.state.MinoFenState

class SplashFinishCoroutine(
    private val viewModel: MainViewModel
) {
    
    suspend fun execute() {
        val navigationLiveData = viewModel.navigationState
        val isPurchased = viewModel.isPurchased
        
        // Two flags give four outcomes: false/true gives Main, false/false the "Policy" paywall,
        // true/true Start, and true/false the "Sale" paywall.
        if (!isPurchased && viewModel.isPrivacyAccepted) {
            // User is not purchased, but privacy is accepted
            navigationLiveData.value = MinoFenState.Main
        } else if (!isPurchased && !viewModel.isPrivacyAccepted) {
            // User is not purchased and privacy is not accepted
            val productId = "Policy"
            val action = MinoFenState.SplashPaywall(productId, MinoFenState.Main)
            navigationLiveData.value = action
        } else if (viewModel.isPrivacyAccepted) {
            // User is purchased and privacy is accepted
            navigationLiveData.value = MinoFenState.Start
        } else {
            // User is purchased but privacy is not accepted
            val productId = "Sale"
            val purchased = viewModel.repository.isNotificationsEnabled()
            val action = MinoFenState.SplashPaywall(productId, MinoFenState.SplashSale(purchased))
            navigationLiveData.value = action
        }
    }
}

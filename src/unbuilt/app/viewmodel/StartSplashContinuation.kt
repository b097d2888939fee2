package app.viewmodel

import app.model.SplashState

internal class StartSplashContinuation(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke() {
        // The target LiveData is taken before the repository is queried
        val state = viewModel.policyState
        // LiveData.value must be set on the main thread; true gives Accepted, false NotAccepted.
        state.value =
            if (viewModel.mainRepository.isWhistleEnabled()) SplashState.Accepted else SplashState.NotAccepted
    }
}

/*
 * Reads the privacy-policy-applied and personalized-ads flags from the repository and publishes
 * both together as a PolicyState.Policy in the view model's LiveData state.
 */
package app.viewmodel

import app.state.PolicyState

internal class PrivacyPolicyStateCoroutine(
    private val viewModel: PrivacyPolicyViewModel
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        val isPolicyApply = repository.isPrivacyPolicyApplied()
        val isPersonalizationAds = repository.isPersonalizedAds()
        viewModel.state.value = PolicyState.Policy(isPolicyApply, isPersonalizationAds)
    }
}

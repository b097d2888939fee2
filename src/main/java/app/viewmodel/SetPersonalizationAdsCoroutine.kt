/*
 * Writes the personalized-ads setting to the repository of the given view model.
 */
package app.viewmodel

internal class SetPersonalizationAdsCoroutine(
    private val viewModel: PrivacyPolicyViewModel,
    private val value: Boolean
) {
    suspend operator fun invoke() {
        viewModel.repository.setPersonalizedAds(value)
    }
}

/*
 * Result holding policy and ad-personalisation flags, or a nullable error message.
 */
package app.state

sealed class PolicyState {
    data class Policy(val isPolicyApply: Boolean, val isPersonalizationAds: Boolean) : PolicyState()
    data class Error(val message: String?) : PolicyState()
}

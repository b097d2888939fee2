/*
 * Draws each PolicyState on the fragment. An error with a message shows a toast, an error without
 * one is ignored, and a Policy state sets both checkboxes.
 */
package ru.solritia.findphonebywhistle.view

import app.state.PolicyState
import app.permissions.showToast

internal class RenderDataReference(private val receiver: PrivacyPolicyFragment) : (PolicyState) -> Unit {
    override fun invoke(state: PolicyState) {
        when (state) {
            is PolicyState.Error -> state.message?.let { receiver.requireActivity().showToast(it) }
            is PolicyState.Policy -> {
                val getPolicy = state.isPolicyApply
                val getCheck = state.isPersonalizationAds
                // Setting isChecked also fires the check listeners registered in onViewCreated.
                receiver.binding?.checkPolicyStatus?.isChecked = getPolicy
                receiver.binding?.checkPersonalAds?.isChecked = getCheck
            }
        }
    }


}

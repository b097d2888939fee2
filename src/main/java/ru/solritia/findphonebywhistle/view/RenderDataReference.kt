package ru.solritia.findphonebywhistle.view

import appstates.PrivacyState
import utils.showToast

internal class RenderDataReference(private val receiver: PrivacyPolicyFragment) : (PrivacyState) -> Unit {
    override fun invoke(state: PrivacyState) {
        when (state) {
            is PrivacyState.Error -> state.message?.let { receiver.showToast(it) }
            is PrivacyState.Success -> {
                val getPolicy = state.isPolicyApply
                val getCheck = state.isPersonalizationAds
                // Changing isChecked here also fires the checked-change listeners set in the
                // fragment.
                receiver.binding?.checkPolicyStatus?.isChecked = getPolicy
                receiver.binding?.checkPersonalAds?.isChecked = getCheck
            }
        }
    }


}

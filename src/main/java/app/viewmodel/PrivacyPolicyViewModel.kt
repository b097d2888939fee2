/*
 * Drives the privacy policy screen: each public method launches a one-shot coroutine on scope that
 * reads or writes repository flags, while state carries the combined flags or an error message.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.state.PolicyState
import kotlinx.coroutines.launch
import repository.MainRepository

class PrivacyPolicyViewModel(
    val repository: MainRepository
) : BaseViewModel() {
    var state = MutableLiveData<PolicyState>()
    val policyFlow = repository.getPolicyText()

    fun setPrivacyPolicyApply(value: Boolean) = scope.launch {
        SetPrivacyPolicyApplyCoroutine(
            viewModel = this@PrivacyPolicyViewModel,
            value = value
        ).invoke()
    }

    fun setPersonalizationAds(value: Boolean) = scope.launch {
        SetPersonalizationAdsCoroutine(
            viewModel = this@PrivacyPolicyViewModel,
            value = value
        ).invoke()
    }

    fun getPrivacyState() = scope.launch {
        PrivacyPolicyStateCoroutine(viewModel = this@PrivacyPolicyViewModel).invoke()
    }

    /**
     * Turns an error into PolicyState.Error carrying its message, which may be null.
     */
    override fun onError(error: Throwable) {
        state.value = PolicyState.Error(error.message)
    }
}

package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.PolicyState
import kotlinx.coroutines.launch
import repository.MainRepository

class PrivacyPolicyViewModel(
    val repository: MainRepository
) : BaseViewModel() {
    /**
     * Holds no value until getPrivacyState or onError sets one.
     */
    var state = MutableLiveData<PolicyState>()
    /**
     * Taken from the repository once, when the view model is built.
     */
    val policyFlow = repository.policyFlow()

    fun setPrivacyPolicyApply(value: Boolean) = viewModelScope.launch(handler) {
        SetPrivacyPolicyApplyCoroutine(
            viewModel = this@PrivacyPolicyViewModel,
            value = value
        ).invoke()
    }

    fun setPersonalizationAds(value: Boolean) = viewModelScope.launch(handler) {
        SetPersonalizationAdsCoroutine(
            viewModel = this@PrivacyPolicyViewModel,
            value = value
        ).invoke()
    }

    fun getPrivacyState() = viewModelScope.launch(handler) {
        PrivacyPolicyStateCoroutine(viewModel = this@PrivacyPolicyViewModel).invoke()
    }

    override fun onError(error: Throwable) {
        // Replaces any current Policy state; error.message may be null.
        state.value = PolicyState.PolicyError(error.message)
    }
}

/*
 * Holds the splash policy command and saves policy text through MainRepository.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.state.Command
import kotlinx.coroutines.launch
import repository.MainRepository

class SplashViewModel(
    val mainRepository: MainRepository,
) : BaseViewModel() {

    var policyState = MutableLiveData<Command>()

    fun savePolicyText(string: String) {
        // This returns at once, the save is cancelled with the scope, and any failure reaches
        // onError, which drops it.
        scope.launch {
            this@SplashViewModel.mainRepository.setPolicyText(string)
        }
    }

    override fun onError(error: Throwable) {

    }
}

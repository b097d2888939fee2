/*
 * Holds observable billing events and view state for observers; handled errors are discarded.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.state.BillingState
import app.state.ViewState

class StateViewModel : BaseViewModel() {

    var events = MutableLiveData<BillingState>()
    var state = MutableLiveData<ViewState>()

    fun reset() {
        // LiveData.setValue must be called on the main thread.
        state.value = ViewState.Idle
    }

    override fun handleError(error: Throwable) {}
}

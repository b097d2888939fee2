/*
 * Holds observable billing state and a lifecycle signal, and drops errors sent to onError.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.state.BillingState
import app.state.LifecycleSignal

class SettingsViewModel : BaseViewModel() {

    var settingsState = MutableLiveData<BillingState>()

    var eventState = MutableLiveData<LifecycleSignal>()


    /**
     * Assigns value directly, so call this on the main thread.
     */
    fun emitDefaultEvent() {
        eventState.value = LifecycleSignal.LifecycleResumed
    }


    override fun onError(error: Throwable) {

    }


}

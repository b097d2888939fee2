/*
 * Exposes an observable integer counter and drops errors reported to onError.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

class CounterViewModel : BaseViewModel() {
    val counter = MutableLiveData<Int>()

    override fun onError(error: Throwable) {
    }
}

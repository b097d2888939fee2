/*
 * Exposes an observable integer progress value and drops errors sent to onError.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

class ProgressViewModel : BaseViewModel() {
    var progress = MutableLiveData<Int>()

    override fun onError(error: Throwable) {
    }
}

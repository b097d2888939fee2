/*
 * Holds an observable integer count; its error hook does nothing.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

class CountViewModel : BaseViewModel() {

    var count = MutableLiveData<Int>()

    override fun onError(error: Throwable) {}
}

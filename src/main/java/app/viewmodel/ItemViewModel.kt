/*
 * Holds one observable Contact and a mutable flag, and drops reported errors.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import model.Contact

class ItemViewModel : BaseViewModel() {
    var flag: Boolean = false
    val items = MutableLiveData<Contact>()
    override fun onError(error: Throwable) {
    }
}

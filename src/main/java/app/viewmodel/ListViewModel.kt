/*
 * Pairs a ContactsManager with an observable contact list and drops errors reported to onError.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.contacts.ContactsManager
import model.Contact

class ListViewModel(
    val repository: ContactsManager,
) : BaseViewModel() {
    val items = MutableLiveData<List<Contact>>()
    override fun onError(error: Throwable) {
    }
}

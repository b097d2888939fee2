/*
 * View model exposing a ContactsManager as preferences, with errors ignored.
 */
package app.viewmodel

import app.contacts.ContactsManager

class PreferenceViewModel(
    val preferences: ContactsManager
) : BaseViewModel() {

    override fun onError(error: Throwable) {
    }
}

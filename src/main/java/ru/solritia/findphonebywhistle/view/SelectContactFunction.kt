package ru.solritia.findphonebywhistle.view

import model.Contact

class SelectContactFunction(
    private val receiver: ContactChooseFragment,
) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        // Set the selected contact in the selection view model
        receiver.selectionViewModel.run {
            // Stores the contact and flags that a selection has been made.
            items.value = contact
            flag = true
        }
    }
}

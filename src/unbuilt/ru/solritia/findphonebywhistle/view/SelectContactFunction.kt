package ru.solritia.findphonebywhistle.view

import app.entities.FakeContact

class SelectContactFunction(
    private val receiver: ContactChooseFragment,
) : (FakeContact) -> Unit {
    override fun invoke(contact: FakeContact) {
        // Set the selected contact in the selection view model
        receiver.selectionViewModel.run {
            // Stores the contact and flags that a selection has been made.
            selectedContact.value = contact
            isSelected = true
        }
    }
}

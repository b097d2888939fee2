package ru.solritia.findphonebywhistle.view

import model.Contact

/**
 * Passed where a (FakeContact) -> Unit callback is expected.
 */
class RemoveContactFunction(
    private val receiver: ContactChooseFragment,
) : (Contact) -> Unit {
    /**
     * Removes every stored contact with a matching id, not just the first. The file comes from the
     * passed contact's uri and is deleted once per match.
     */
    override fun invoke(contact: Contact) {
        // Remove the selected contact
        val contactsViewModel = receiver.contactsViewModel
        // Load the list of contacts
        val contacts = contactsViewModel.repository.loadContacts().toMutableList()
        // The iterator's remove avoids ConcurrentModificationException while deleting during the
        // loop.
        val iterator = contacts.iterator()
        while (iterator.hasNext()) {
            val fetchedContact = iterator.next()
            // Check if the current contact has the same ID as the contact to remove
            if (fetchedContact.id == contact.id) {
                // Delete the associated file if the contact has one
                contact.photo?.let { uri ->
                    contactsViewModel.repository.deleteFile(uri)
                }
                // Remove the current contact from the list
                iterator.remove()
            }
        }
        // Save the updated list of contacts to storage
        contactsViewModel.repository.saveContacts(contacts)
        // Load the updated list of contacts and notify the UI of the changes
        contactsViewModel.items.value = contactsViewModel.repository.loadContacts()
    }
}

/*
 * Callable that makes the given contact the adapter's selected one and refreshes the old and new
 * rows, so that both redraw.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.model.entities.FakeContact

class ContactSelectionHandler(private val receiver: ContactsAdapter): (FakeContact) -> Unit {
    override fun invoke(contact: FakeContact) {
        // Read before reassigning; an index of -1, with no earlier selection or a contact not in
        // the list, skips that row's refresh.
        val previousIndex = receiver.contacts.indexOf(receiver.selectedContact)
        receiver.selectedContact = contact
        val newIndex = receiver.contacts.indexOf(contact)
        // Refresh both the previously and the newly selected rows.
        if (previousIndex != -1) {
            receiver.notifyItemChanged(previousIndex)
        }
        if (newIndex != -1) {
            receiver.notifyItemChanged(newIndex)
        }
    }
}

/*
 * Shows contacts in a RecyclerView and highlights the row equal to selectedContact.
 * onCreateViewHolder inflates each row, checks every required child view and builds a binding. It
 * gives the holder a callback that moves the selection. onBindViewHolder fills a row from its
 * contact and wires taps: the holder callback updates the selection, then the outside listener is
 * told. Default contacts get no remove button, and contacts without a photo show a bundled
 * placeholder.
 */
package app.clicklisteners

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import model.Contact
import app.ui.binding.ProfileHeaderBinding
import com.google.android.material.imageview.ShapeableImageView
import ru.solritia.findphonebywhistle.R

class ContactsAdapter(
    val contacts: List<Contact>,
    val onRemoveButtonClick: (Contact) -> Unit,
    val onContactChoose: (Contact) -> Unit,
    var selectedContact: Contact?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount() = contacts.size
    /**
     * The cast holds because onCreateViewHolder only returns ContactViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactViewHolder = holder as ContactViewHolder
        val contact = contacts[position]
        // The check uses equals, so an equal but distinct Contact object is still highlighted; a
        // null selection highlights nothing.
        val isSelected = contact == selectedContact
        val binding = contactViewHolder.binding
        (binding.navigation as TextView).text = contact.name
        (binding.title as TextView).text = contact.phone
        // Both branches set visibility because holders are recycled; otherwise a row could keep an
        // earlier highlight.
        if (isSelected) {
            (binding.header as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (binding.header as ConstraintLayout).visibility = View.GONE
        }
        // The holder callback runs first, so selectedContact is already updated when the external
        // listener runs.
        binding.body.setOnClickListener {
            contactViewHolder.onContactChoose(contact)
            onContactChoose(contact)
        }
        if (contact.isDefault) {
            // Default contacts cannot be removed
            binding.icon.visibility = View.GONE
            binding.icon.isClickable = false
            // This replaces any remove listener left over from a recycled row that was bound to a
            // removable contact.
            binding.icon.setOnClickListener { }
        } else {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setOnClickListener { onRemoveButtonClick(contact) }
        }
        val photoUri = contact.photo
        if (photoUri == null) {
            // Placeholder image bundled with the app
            (binding.avatar as ShapeableImageView).setImageURI(
                Uri.parse("android.resource://" + contactViewHolder.context.packageName + "/" + R.drawable.contact_photo_placeholder)
            )
        } else {
            (binding.avatar as ShapeableImageView).setImageURI(photoUri)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_caller, parent, false)
        // missingId is updated before each lookup, so the exception below names the exact absent
        // view. For example, if button_remove is missing, the chain stops there with missingId set
        // to button_remove.
        var missingId = R.id.button_contact_choose
        val buttonContactChoose = ViewBindings.findChildViewById<View>(view, R.id.button_contact_choose) as ConstraintLayout?
        if (buttonContactChoose != null) {
            missingId = R.id.button_remove
            val buttonRemove = ViewBindings.findChildViewById<View>(view, R.id.button_remove) as ImageView?
            if (buttonRemove != null) {
                missingId = R.id.phone_constraint
                val phoneConstraint = ViewBindings.findChildViewById<View>(view, R.id.phone_constraint) as ConstraintLayout?
                if (phoneConstraint != null) {
                    missingId = R.id.photo
                    val photo = ViewBindings.findChildViewById<View>(view, R.id.photo) as ShapeableImageView?
                    if (photo != null) {
                        missingId = R.id.select_tint
                        val selectTint = ViewBindings.findChildViewById<View>(view, R.id.select_tint) as ConstraintLayout?
                        if (selectTint != null) {
                            missingId = R.id.text_constraint
                            val textConstraint = ViewBindings.findChildViewById<View>(view, R.id.text_constraint) as ConstraintLayout?
                            if (textConstraint != null) {
                                missingId = R.id.textName
                                val textName = ViewBindings.findChildViewById<View>(view, R.id.textName) as TextView?
                                if (textName != null) {
                                    missingId = R.id.textNumber
                                    val textNumber = ViewBindings.findChildViewById<View>(view, R.id.textNumber) as TextView?
                                    if (textNumber != null) {
                                        // The layout's root must be a ConstraintLayout; any other
                                        // root type throws ClassCastException here.
                                        val root = view as ConstraintLayout
                                        val binding = ProfileHeaderBinding(
                                            root, buttonContactChoose, buttonRemove, phoneConstraint,
                                            photo, selectTint, textConstraint, textName, textNumber
                                        )
                                        val context = parent.context
                                        return ContactViewHolder(binding, context, ::onSelectContact)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun onSelectContact(contact: Contact) {
        // The old index is read before selectedContact changes, because afterwards it would point
        // at the new row.
        val previousIndex = contacts.indexOf(selectedContact)
        selectedContact = contact
        // Only the old and new rows are rebound, so onBindViewHolder clears one highlight and
        // shows the other. For example, moving the selection from index 2 to index 5 rebinds just
        // rows 2 and 5.
        notifyItemChanged(previousIndex)
        notifyItemChanged(contacts.indexOf(contact))
    }
}

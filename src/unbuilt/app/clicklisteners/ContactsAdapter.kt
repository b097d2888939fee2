package app.clicklisteners

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.Contact
import app.ui.binding.ProfileHeaderBinding
import com.google.android.material.imageview.ShapeableImageView
import ru.solritia.findphonebywhistle.R

/**
 * Adapter for the contact picker list. One contact at a time can be selected and it is kept in
 * selectedContact; the selected row shows selectTint.
 */
class ContactsAdapter(
    val contacts: List<Contact>,
    val onRemoveButtonClick: (Contact) -> Unit,
    val onContactChoose: (Contact) -> Unit,
    var selectedContact: Contact?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount() = contacts.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast always holds because onCreateViewHolder only ever returns a ContactViewHolder.
        val contactViewHolder = holder as ContactViewHolder
        val contact = contacts[position]
        // Contact equality (==) decides which row gets highlighted.
        val isSelected = contact == selectedContact
        val binding = contactViewHolder.binding
        binding.textName.text = contact.name
        binding.textNumber.text = contact.number
        if (isSelected) {
            binding.selectTint.visibility = View.VISIBLE
        } else {
            binding.selectTint.visibility = View.GONE
        }
        // A click first goes to the holder's callback, which updates selectedContact and redraws
        // rows. The caller's onContactChoose runs after that.
        binding.buttonContactChoose.setOnClickListener {
            contactViewHolder.onContactChoose(contact)
            onContactChoose(contact)
        }
        if (contact.isDefault) {
            // Default contacts cannot be removed
            binding.buttonRemove.visibility = View.GONE
            binding.buttonRemove.isClickable = false
            binding.buttonRemove.setOnClickListener { }
        } else {
            binding.buttonRemove.setOnClickListener { onRemoveButtonClick(contact) }
        }
        val photoUri = contact.photoUri
        if (photoUri == null) {
            // Placeholder image bundled with the app
            binding.photo.setImageURI(
                Uri.parse("android.resource://" + contactViewHolder.context.packageName + "/2131230944")
            )
        } else {
            binding.photo.setImageURI(photoUri)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_caller, parent, false)
        // missingId holds the ID currently being looked up, so the exception names the first view
        // that is absent.
        var missingId = R.id.button_contact_choose
        val buttonContactChoose = k_2.A(view, R.id.button_contact_choose) as ConstraintLayout?
        if (buttonContactChoose != null) {
            missingId = R.id.button_remove
            val buttonRemove = k_2.A(view, R.id.button_remove) as ImageView?
            if (buttonRemove != null) {
                missingId = R.id.phone_constraint
                val phoneConstraint = k_2.A(view, R.id.phone_constraint) as ConstraintLayout?
                if (phoneConstraint != null) {
                    missingId = R.id.photo
                    val photo = k_2.A(view, R.id.photo) as ShapeableImageView?
                    if (photo != null) {
                        missingId = R.id.select_tint
                        val selectTint = k_2.A(view, R.id.select_tint) as ConstraintLayout?
                        if (selectTint != null) {
                            missingId = R.id.text_constraint
                            val textConstraint = k_2.A(view, R.id.text_constraint) as ConstraintLayout?
                            if (textConstraint != null) {
                                missingId = R.id.textName
                                val textName = k_2.A(view, R.id.textName) as TextView?
                                if (textName != null) {
                                    missingId = R.id.textNumber
                                    val textNumber = k_2.A(view, R.id.textNumber) as TextView?
                                    if (textNumber != null) {
                                        // The inflated layout's root must be a ConstraintLayout;
                                        // otherwise this cast throws.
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
        // This line is reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Redraws the previously selected row and the newly selected one, so only the new one shows
     * the tint.
     */
    private fun onSelectContact(contact: Contact) {
        val previousIndex = contacts.indexOf(selectedContact)
        selectedContact = contact
        notifyItemChanged(previousIndex)
        notifyItemChanged(contacts.indexOf(contact))
    }
}

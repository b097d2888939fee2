package app.clicklisteners

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import model.Contact
import app.ui.binding.ProfileHeaderBinding

/**
 * Holds one contact row's views, the context used to build the placeholder image URI, and the
 * selection callback the adapter runs on a tap.
 */
class ContactViewHolder(
    val binding: ProfileHeaderBinding, val context: Context,
    val onContactChoose: (Contact) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}

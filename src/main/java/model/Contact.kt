package model

import android.net.Uri

/**
 * A fake-call caller: the defaults (mom, dad, police) and the ones the user creates, stored by
 * app.contacts.ContactsManager as "id,name,phone,photo,isDefault" entries.
 */
data class Contact(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val phone: String? = null,
    @JvmField val photo: Uri? = null,
    @JvmField val isDefault: Boolean = false,
)

/*
 * Keeps contacts in app-private shared preferences as a string set, one comma-joined line per
 * contact. The constructor fills the three untyped fields with the context, preferences name and
 * key, and every other method casts them back before use. saveContacts writes the set,
 * loadContacts parses it back, and createDefaultContacts builds three contacts and saves them.
 */
package app.contacts

import android.content.Context
import android.net.Uri
import java.io.File
import model.Contact
import ru.solritia.findphonebywhistle.R

/**
 * The fake-call contacts store: preferences file "fake_contacts_prefs", string-set key "contacts".
 */
class ContactsManager {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(context: Context) {
        first = context
        second = "fake_contacts_prefs"
        third = "contacts"
    }

    /**
     * Deletes the local file at the URI's path; a URI without a path throws on the non-null
     * assertion.
     */
    fun deleteFile(uri: Uri) {
        val path = uri.path
        File(path!!).delete()
    }

    fun loadContacts(): List<Contact> {
        // Mode 0 opens the preferences private to the app, and an absent key yields the empty set,
        // so loading gives an empty list.
        val stringSet = (first as Context).getSharedPreferences(second as String, 0)
            .getStringSet(third as String, emptySet())
        return if (stringSet != null) {
            stringSet.map {
                val fields = it.split(",")
                val n = fields.size
                // Only the first field and the last three are fixed, so a name containing commas
                // is rejoined from the middle fields: "3,Smith, Jr,555,null,false" splits into six
                // fields and gives the name "Smith, Jr".
                val parts = listOf(
                    fields[0],
                    fields.subList(1, n - 3).joinToString(","),
                    fields[n - 3],
                    fields[n - 2],
                    fields[n - 1]
                )
                Contact(
                    parts[0].toInt(),
                    parts[1],
                    parts[2],
                    if (parts[3] == "null") null else Uri.parse(parts[3]),
                    parts[4].toBoolean()
                )
            }.toMutableList()
        } else {
            ArrayList()
        }
    }

    fun createDefaultContacts(): List<Contact> {
        val context = first as Context
        val momName = context.getString(R.string.contact_mom)
        val momPhoto = Uri.parse("android.resource://" + context.packageName + "/" + R.drawable.contact_mom_photo)
        val mom = Contact(id = 0, name = momName, photo = momPhoto, isDefault = true)
        val dadName = context.getString(R.string.contact_dad)
        val dadPhoto = Uri.parse("android.resource://" + context.packageName + "/" + R.drawable.contact_dad_photo)
        val dad = Contact(id = 1, name = dadName, photo = dadPhoto, isDefault = true)
        val policeName = context.getString(R.string.contact_police)
        val policePhoto = Uri.parse("android.resource://" + context.packageName + "/" + R.drawable.contact_police_photo)
        val police = Contact(2, policeName, "911", policePhoto, true)
        val contacts = listOf(mom, dad, police).toMutableList()
        // Saving here replaces any stored contacts with only these three.
        saveContacts(contacts)
        return contacts
    }

    /**
     * A null photo is written as the text "null", which loadContacts reads back; a null phone as no text.
     */
    fun saveContacts(list: List<Contact>) {
        val editor = (first as Context).getSharedPreferences(second as String, 0).edit()
        val entries = list.map {
            val id = it.id
            val name = it.name
            val phone = it.phone ?: ""
            val photo = it.photo
            val isDefault = it.isDefault
            "$id,$name,$phone,$photo,$isDefault"
        }
        // A set keeps no order, so contacts load in any order, and two identical entries collapse
        // into one.
        editor.putStringSet(third as String, entries.toSet())
        editor.apply()
    }
}

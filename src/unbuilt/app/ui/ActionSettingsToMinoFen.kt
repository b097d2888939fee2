/*
 * Packs contentName and itemNameHeader into a Bundle under keys of the same names, and b() returns
 * the settings-to-MinoFen action id. Equality and hashing depend only on the two strings, so two
 * instances built from equal strings behave as one value in sets and maps.
 */
package app.ui

import android.os.Bundle

import i1.t_2
import ru.solritia.findphonebywhistle.R

class ActionSettingsToMinoFen(
    val contentName: String,
    val itemNameHeader: String
) : t_2 {
    override fun a() =
        Bundle().apply {
            putString("contentName", this@ActionSettingsToMinoFen.contentName)
            putString("itemNameHeader", this@ActionSettingsToMinoFen.itemNameHeader)
        }

    val actionId: Int = R.id.action_settingsFragment_to_minoFenFragment

    override fun b(): Int = actionId


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An ActionGameToMinoFen holding the same two strings fails this type check, so it is
        // never equal to this.
        if (other !is ActionSettingsToMinoFen) return false
        if (contentName != other.contentName) return false
        if (itemNameHeader != other.itemNameHeader) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentName.hashCode()
        // Combines the hashes in the same field order that equals compares, using the usual
        // multiplier 31.
        result = 31 * result + itemNameHeader.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSettingsFragmentToMinoFenFragment(contentName=$contentName, itemNameHeader=$itemNameHeader)"
    }


}

package app.ui

import android.os.Bundle

import i1.t_2
import ru.solritia.findphonebywhistle.R

/**
 * Same bundle keys as ActionSettingsToMinoFen; only the action id and toString label differ.
 */
class ActionGameToMinoFen(
    val contentName: String,
    val itemNameHeader: String
) : t_2 {
    override fun a() =
        Bundle().apply {
            putString("contentName", this@ActionGameToMinoFen.contentName)
            putString("itemNameHeader", this@ActionGameToMinoFen.itemNameHeader)
        }

    val actionId: Int = R.id.action_gameFragment_to_minoFenFragment

    override fun b(): Int = actionId


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An ActionSettingsToMinoFen holding the same strings is never equal to this.
        if (other !is ActionGameToMinoFen) return false
        if (contentName != other.contentName) return false
        if (itemNameHeader != other.itemNameHeader) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentName.hashCode()
        result = 31 * result + itemNameHeader.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGameFragmentToMinoFenFragment(contentName=$contentName, itemNameHeader=$itemNameHeader)"
    }


}

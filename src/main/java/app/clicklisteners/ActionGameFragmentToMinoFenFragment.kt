/*
 * Describes the navigation action from the game screen to the MinoFen screen, carrying two strings
 * in a Bundle. Two instances are equal only when both strings match, and the hash combines both.
 */
package app.clicklisteners

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.solritia.findphonebywhistle.R

class ActionGameFragmentToMinoFenFragment(
    val contentName: String,
    val itemNameHeader: String
) : NavDirections {

    override val actionId: Int = R.id.action_gameFragment_to_minoFenFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The Bundle keys are the property names, so anything reading these arguments must use
            // the same two strings.
            bundle.putString("contentName", contentName)
            bundle.putString("itemNameHeader", itemNameHeader)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionGameFragmentToMinoFenFragment) {
            return false
        }
        if (contentName != other.contentName) {
            return false
        }
        if (itemNameHeader != other.itemNameHeader) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Field order matters in this 31-multiplier mix, so swapping the two values usually
        // changes the hash.
        return (contentName.hashCode() * 31) + itemNameHeader.hashCode()
    }

    override fun toString(): String {
        return "ActionGameFragmentToMinoFenFragment(contentName=$contentName, itemNameHeader=$itemNameHeader)"
    }
}

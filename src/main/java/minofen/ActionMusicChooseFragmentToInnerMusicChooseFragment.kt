/*
 * Describes the navigation action from the music chooser to the inner music chooser, carrying
 * contentName and itemNameHeader. The navigation component reads actionId to pick the destination
 * and arguments for the Bundle it passes, while equals and hashCode compare both strings so two
 * directions with the same values are interchangeable.
 */
package minofen

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.solritia.findphonebywhistle.R

class ActionMusicChooseFragmentToInnerMusicChooseFragment(
    val contentName: String,
    val itemNameHeader: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_musicChooseFragment_to_innerMusicChooseFragment

    /**
     * A new Bundle on every access; its keys must match those read by
     * MinoFenFragmentArgs.ArgsFactory.read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("contentName", this.contentName)
            result.putString("itemNameHeader", this.itemNameHeader)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMusicChooseFragmentToInnerMusicChooseFragment) return false

        val that = other

        if (contentName != that.contentName) return false
        return itemNameHeader == that.itemNameHeader
    }

    override fun hashCode(): Int {
        var result = contentName.hashCode()
        // Mixes both fields in declaration order, matching equals, so equal directions always
        // share a hash.
        result = 31 * result + itemNameHeader.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionMusicChooseFragmentToInnerMusicChooseFragment(contentName=" +
            contentName +
            ", itemNameHeader=" +
            itemNameHeader +
            ")"
    }
}

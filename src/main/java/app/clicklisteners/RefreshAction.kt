/*
 * Navigation action for the refresh destination, passing the same "isFirst" boolean key as the
 * splash-to-privacy action; equality and hashing use only that flag.
 */
package app.clicklisteners

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.solritia.findphonebywhistle.R

class Refresh(val isFirst: Boolean = true) : NavDirections {

    override val actionId: Int = R.id.refresh

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("isFirst", isFirst)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Refresh) {
            return false
        }
        return isFirst == other.isFirst
    }

    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, consistent with equals.
        return if (isFirst) 1 else 0
    }

    override fun toString(): String {
        return "Refresh(isFirst=$isFirst)"
    }
}

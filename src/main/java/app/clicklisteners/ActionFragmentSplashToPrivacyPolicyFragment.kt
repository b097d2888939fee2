/*
 * Describes the navigation action from the splash screen to the privacy policy screen, passing one
 * boolean flag; equality, hashing and text form all depend only on that flag.
 */
package app.clicklisteners

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.solritia.findphonebywhistle.R

class ActionFragmentSplashToPrivacyPolicyFragment(val isFirst: Boolean = true) : NavDirections {

    override val actionId: Int = R.id.action_fragmentSplash_to_privacyPolicyFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // PrivacyPolicyFragmentArgs.fromBundle reads back this same "isFirst" key, so both
            // must change together.
            bundle.putBoolean("isFirst", isFirst)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionFragmentSplashToPrivacyPolicyFragment) {
            return false
        }
        return isFirst == other.isFirst
    }

    override fun hashCode(): Int {
        return if (isFirst) 1 else 0
    }

    override fun toString(): String {
        return "ActionFragmentSplashToPrivacyPolicyFragment(isFirst=$isFirst)"
    }
}

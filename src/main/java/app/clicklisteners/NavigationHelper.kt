/*
 * Reads the privacy policy screen's single boolean argument from a Bundle, defaulting to true, and
 * compares instances by that flag alone.
 */
package app.clicklisteners

import android.os.Bundle

class PrivacyPolicyFragmentArgs(val isFirst: Boolean = true) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrivacyPolicyFragmentArgs) {
            return false
        }
        return isFirst == other.isFirst
    }

    override fun hashCode(): Int {
        return if (isFirst) 1 else 0
    }

    override fun toString(): String {
        return "PrivacyPolicyFragmentArgs(isFirst=$isFirst)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyPolicyFragmentArgs {
            bundle.setClassLoader(PrivacyPolicyFragmentArgs::class.java.classLoader)
            // A missing key yields true, matching the constructor default, while a stored false is
            // kept.
            val isFirst = if (bundle.containsKey("isFirst")) bundle.getBoolean("isFirst") else true
            return PrivacyPolicyFragmentArgs(isFirst)
        }
    }
}

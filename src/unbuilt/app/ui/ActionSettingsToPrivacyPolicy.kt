/*
 * Wraps a single Boolean, isFirst, which defaults to true, into a Bundle under the key isFirst,
 * and b() returns the settings-to-privacy-policy action id.
 */
package app.ui

import android.os.Bundle

import i1.t_2
import ru.solritia.findphonebywhistle.R

class ActionSettingsToPrivacyPolicy(val isFirst: Boolean = true) : t_2 {
    override fun a() =
        Bundle()
            .apply {
                putBoolean("isFirst", this@ActionSettingsToPrivacyPolicy.isFirst)
            }

    val actionId = R.id.action_settingsFragment_to_privacyPolicyFragment

    override fun b(): Int = actionId


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSettingsToPrivacyPolicy) return false
        if (isFirst != other.isFirst) return false

        return true
    }

    /**
     * Only two hash values exist: 1 when isFirst is true and 0 when false, which stays consistent
     * with equals.
     */
    override fun hashCode(): Int = if (isFirst) 1 else 0

    override fun toString(): String =
        "ActionSettingsFragmentToPrivacyPolicyFragment(isFirst=$isFirst)"


}

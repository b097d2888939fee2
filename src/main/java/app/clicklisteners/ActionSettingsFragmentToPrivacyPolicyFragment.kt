/*
 * Describes the settings-to-privacy-policy navigation action, passing isFirst in a new Bundle on
 * each read; callers that omit it send true.
 */
package app.clicklisteners

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.solritia.findphonebywhistle.R

data class ActionSettingsFragmentToPrivacyPolicyFragment(
    val isFirst: Boolean = true
) : NavDirections {

    override val actionId: Int = R.id.action_settingsFragment_to_privacyPolicyFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isFirst", isFirst)
        }
}

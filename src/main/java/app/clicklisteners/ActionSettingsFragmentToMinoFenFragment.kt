/*
 * Describes the settings-to-minoFen navigation action; reading arguments builds a new Bundle each
 * time, holding contentName and itemNameHeader under their own names.
 */
package app.clicklisteners

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.solritia.findphonebywhistle.R

data class ActionSettingsFragmentToMinoFenFragment(
    val contentName: String,
    val itemNameHeader: String
) : NavDirections {

    override val actionId: Int = R.id.action_settingsFragment_to_minoFenFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("contentName", contentName)
            putString("itemNameHeader", itemNameHeader)
        }
}

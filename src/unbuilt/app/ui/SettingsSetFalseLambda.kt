/*
 * Function object that, when invoked, passes false to setEnabled on the fragment's preferences.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

class SettingsSetFalseLambda(private val fragment: SettingsFragment) : () -> kotlin.Unit {
    override fun invoke() {
        fragment.preferences.setEnabled(false)
    }
}

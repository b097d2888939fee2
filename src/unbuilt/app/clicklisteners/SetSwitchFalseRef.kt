/*
 * Function object that only calls setSwitchFalse on the SettingsFragment.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

class SetSwitchFalseRef(val receiver: SettingsFragment) : () -> Unit {
    override fun invoke() {
        receiver.setSwitchFalse()
    }
}

/*
 * Function object that, when invoked, passes false to setActive on the fragment's preferences.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SettingsFragment

class SettingsSetFalseJLambda(private val fragment: SettingsFragment) : () -> kotlin.Unit {
    override fun invoke() {
        fragment.preferences.setActive(false)
    }
}

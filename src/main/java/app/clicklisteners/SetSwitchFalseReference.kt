/*
 * Wraps a receiver as a no-argument callback that passes it to GameFragment.resetFlashlightSwitch.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

// Bound reference to GameFragment.resetFlashlightSwitch
class SetSwitchFalseReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // The receiver is typed Any, so one that is not a GameFragment throws ClassCastException
        // here.
        GameFragment.resetFlashlightSwitch(receiver as GameFragment)
    }
}

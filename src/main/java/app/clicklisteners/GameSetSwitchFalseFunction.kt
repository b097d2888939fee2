package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

/**
 * Wraps resetFlashlightSwitch so it can be passed as a () -> Unit callback.
 */
class GameSetSwitchFalseFunction(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        GameFragment.resetFlashlightSwitch(fragment)
    }
}

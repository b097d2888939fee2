package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

/**
 * Wraps setSwitchFalse so it can be passed as a () -> Unit callback.
 */
class GameSetSwitchFalseFunction(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.setSwitchFalse()
    }
}

/*
 * Function object that calls setSwitchFalse on the held GameFragment each time it is invoked.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

class GameSetSwitchFalseRef(private val receiver: GameFragment) : () -> Unit {
    override fun invoke() = receiver.setSwitchFalse()
}

/*
 * Callable that sets isVibrationEnabled to false on the game fragment's settingsViewModel.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

class GameVibrationOffAction(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.settingsViewModel.isVibrationEnabled = false
    }
}

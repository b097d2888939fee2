/*
 * Wraps a fragment as a no-argument callback that turns vibration off in its game view model.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

internal class GameVibrationDisableAction(
    private val fragment: GameFragment
) : () -> Unit {

    override fun invoke() {
        fragment.gameViewModel.setVibrationEnabled(false)
    }
}

/*
 * Callable that sets isFlashlightEnabled to false on the game fragment's settingsViewModel.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.GameFragment

class GameFlashlightOffAction(private val fragment: GameFragment): () -> Unit{
    override fun invoke() {
        fragment.settingsViewModel.isFlashlightEnabled = false
    }
}

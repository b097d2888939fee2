/*
 * Emits SimpleActionOne on the game's first start and then clears the first-start flag, so every
 * later start emits SimpleActionTwo.
 */
package app.viewmodel

import app.state.SimpleAction.SimpleActionOne
import app.state.SimpleAction.SimpleActionTwo

internal class GameScreenStartCoroutine(
    private val viewModel: GameScreenViewModel
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        if (!repository.isFirstStartGame()) viewModel.mutableState.emit(SimpleActionTwo)
        else {
            viewModel.mutableState.emit(SimpleActionOne)
            repository.setIsNotFirstStartGame()
        }
    }
}

/*
 * Holds the game screen's current SimpleAction in a state flow that starts at SimpleActionTwo. On
 * screen start it hands the choice to GameScreenStartCoroutine, which writes into mutableState,
 * and it ignores errors.
 */
package app.viewmodel

import app.state.SimpleAction
import app.state.SimpleAction.SimpleActionTwo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.MainRepository

class GameScreenViewModel(
    val repository: MainRepository
) : BaseViewModel() {
    val mutableState = MutableStateFlow<SimpleAction>(SimpleActionTwo)
    val state = mutableState.asStateFlow()

    fun onStartScreen() = scope.launch {
        GameScreenStartCoroutine(viewModel = this@GameScreenViewModel).invoke()
    }

    override fun onError(error: Throwable) {
    }
}

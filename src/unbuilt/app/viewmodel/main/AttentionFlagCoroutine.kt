/*
 * Clears stored settings through the view model's shared repository when executed.
 */
package app.viewmodel.main

class AttentionFlagCoroutine(
    private val viewModel: MainViewModel
) {
    
    suspend fun execute() {
        viewModel.repository.clearSettings()
    }
}

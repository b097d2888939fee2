/*
 * Stores the cancelled flag as the repository's vibration setting when executed.
 */
package app.viewmodel.main

class AdCancelBuyCoroutine(
    private val viewModel: MainViewModel,
    private val cancelled: Boolean
) {
    
    suspend fun execute() {
        viewModel.repository.setVibration(cancelled)
    }
}

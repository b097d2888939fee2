package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import kotlinx.coroutines.launch

/**
 * Hides progress and clears the loading flag, then starts the interstitial job with the received
 * value.
 */
class LaunchWithProgressAction constructor(
    private val viewModel: ActivityAbs,
    private val callback: MainViewModel
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        viewModel.progressState.isVisible(false)
        viewModel.isLoading = false
        viewModel.lifecycleScope.launch {
            InterstitialSplashFifthJob(viewModel, callback, v)
        }
    }
}

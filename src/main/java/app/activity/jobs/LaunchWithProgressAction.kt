/*
 * Turns an integer result into a step of the ActivityAbs: ad display and pendingFlag are cleared
 * first, then interstitialSplashFifthJob runs in its lifecycle scope with that value.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import ads2.AdManager
import kotlinx.coroutines.launch

class LaunchWithProgressAction constructor(
    private val viewModel: ActivityAbs,
    private val callback: AdManager
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        viewModel.vipViewModel.setAdsShowing(false)
        viewModel.pendingFlag = false
        viewModel.lifecycleScope.launch {
            viewModel.interstitialSplashFifthJob(callback, v)
        }
    }
}

package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import ads2.AdManager
import kotlinx.coroutines.launch

class InterstitialAdShowCallback(
    private val activity: ActivityAbs,
    private val viewModel: AdManager,
) : (Int) -> Unit {
    /**
     * Clears the ad-showing flag and pendingFlag first, then passes adType through to the analytics logging.
     */
    override fun invoke(adType: Int) {
        with(activity) {
            vipViewModel.setAdsShowing(false)
            pendingFlag = false
            lifecycleScope.launch {
                interstitialAdCoroutine(this@with, viewModel, adType)
            }
        }
    }
}

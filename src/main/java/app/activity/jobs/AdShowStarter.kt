package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import ads2.AdManager
import kotlinx.coroutines.launch

/**
 * Runs when an interstitial starts. It sets the ad-showing flag and pendingFlag, and logs only if a next
 * fragment was set.
 */
class AdShowStarter(private val activity: ActivityAbs, private val viewModel: AdManager) :
    () -> Unit {
    override fun invoke() {
        with(activity) {
            vipViewModel.setAdsShowing(true)
            pendingFlag = true
            if (pendingTag != null) {
                lifecycleScope.launch {
                    AdShowCoroutine(this@with, viewModel)
                }
            }
        }
    }
}

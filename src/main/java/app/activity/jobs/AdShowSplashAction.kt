/*
 * A no-argument callback that marks ads as showing on the VIP view model and sets the activity's
 * pendingFlag. Only when pendingTag is present does it launch a coroutine in the activity's
 * lifecycle scope that sends sendAdIntStart with that tag and the interstitial id.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import ads2.AdManager
import kotlinx.coroutines.launch

internal class AdShowSplashAction(
    private val activity: ActivityAbs,
    private val config: AdManager,
) : () -> Unit {
    override fun invoke() {
        activity.vipViewModel.setAdsShowing(true)
        activity.pendingFlag = true
        // pendingTag is read again inside the coroutine, so checkNotNull can still throw.
        if (activity.pendingTag != null) {
            activity.lifecycleScope.launch {
                activity.analytics()
                    .sendAdIntStart(checkNotNull(activity.pendingTag), config.interstitialId)
            }
        }
    }
}

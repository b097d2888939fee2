package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import ads2.AdManager
import app.state.NavigationState
import kotlinx.coroutines.launch

internal class InterstitialSplashStartAction(
    private val activity: ActivityAbs,
    private val payload: NavigationState,
    private val config: AdManager,
) : () -> Unit {
    override fun invoke() {
        activity.vipViewModel.setAdsShowing(false)
        ActivityAbs.Companion.navCount = 0
        // The payload is marked consumed only when counter is 3; this must be set before update
        // stores it.
        payload.isConsumed = (activity.counter == 3)
        activity.mainViewModel().setNavState(payload)
        activity.pendingFlag = false
        if (activity.pendingTag != null) {
            activity.lifecycleScope.launch {
                // pendingTag is read again here, so checkNotNull throws if it became null after
                // the check.
                activity.analytics().sendAdIntShow(
                    checkNotNull(activity.pendingTag),
                    config.interstitialId
                )
            }
        }
    }
}

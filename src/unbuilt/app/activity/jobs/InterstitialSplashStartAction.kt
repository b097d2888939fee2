package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import app.state.NavigationState
import kotlinx.coroutines.launch

internal class InterstitialSplashStartAction(
    private val activity: ActivityAbs,
    private val payload: NavigationState,
    private val config: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        activity.loadingIndicator().setVisible(false)
        ActivityAbs.Companion.shownCount = 0
        // The payload is marked consumed only when adState is 3; this must be set before update
        // stores it.
        payload.isConsumed = (activity.adState == 3)
        activity.navigationStore().update(payload)
        activity.isAdShowing = false
        if (activity.splashAdUnit != null) {
            activity.lifecycleScope.launch {
                // splashAdUnit is read again here, so checkNotNull throws if it became null after
                // the check.
                activity.analytics().logInterstitialSecond(
                    checkNotNull(activity.splashAdUnit),
                    config.splashConfigId()
                )
            }
        }
    }
}

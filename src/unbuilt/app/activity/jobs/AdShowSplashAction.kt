package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import kotlinx.coroutines.launch

internal class AdShowSplashAction(
    private val activity: ActivityAbs,
    private val config: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        activity.loadingIndicator().setVisible(true)
        activity.isAdShowing = true
        // splashAdUnit is read again inside the coroutine, so checkNotNull can still throw.
        if (activity.splashAdUnit != null) {
            activity.lifecycleScope.launch {
                activity.analytics()
                    .logInterstitialFourth(checkNotNull(activity.splashAdUnit), config.splashConfigId())
            }
        }
    }
}

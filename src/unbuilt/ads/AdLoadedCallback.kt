package ads

import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import ads2.AdManager

/**
 * Callback invoked when the interstitial ad starts showing.
 *
 * Side effects:
 * 1. Sets the ad-showing preference and [BaseActivity.pendingFlag].
 * 2. If a navigation is queued ([BaseActivity.pendingTag] != null), logs it via [InterstitialAdCoroutine2].
 */
internal class AdLoadedCallback(
    private val outer: BaseActivity, private val appState: AdManager
) : () -> Unit{

    override operator fun invoke() {
        outer.secondServicePreference.setAdShowing(true)
        // While true, renderNavigation will not start another interstitial. AdShownCallback or
        // AdResetCallback clears it.
        outer.pendingFlag = true
        // This null check guards the !! inside InterstitialAdCoroutine2.
        if (outer.pendingTag != null) {
            AppUtils.launchCoroutine(
                coroutineScope = outer.lifecycleScope,
                action = {
                    InterstitialAdCoroutine2(
                        activity = outer,
                        adManager = appState
                    )
                }
            )
        }
    }
}

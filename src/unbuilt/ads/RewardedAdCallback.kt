package ads

import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import ads2.AdManager
import content.ContentItem

/**
 * Callback invoked when the rewarded interstitial ad starts showing.
 *
 * Side effects:
 * 1. Sets the ad-showing preference and [BaseActivity.pendingFlag].
 * 2. Logs the rewarded ad for [adRequest] via [RewardedAdCoroutine3].
 */
internal class RewardedAdCallback(
    private val outer: BaseActivity, private val adRequest: ContentItem, private val appState: AdManager
) : () -> Unit {

    override operator fun invoke() {
        outer.secondServicePreference.setAdShowing(true)
        // While true, renderNavigation will not start an interstitial.
        outer.pendingFlag = true
        // Logging here does not depend on pendingTag; it always launches.
        AppUtils.launchCoroutine(
            coroutineScope = outer.lifecycleScope, action = RewardedAdCoroutine3(
                activity = outer, adRequest = adRequest, adManager = appState
            )
        )
    }
}

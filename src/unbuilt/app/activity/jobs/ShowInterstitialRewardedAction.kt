/*
 * A no-argument callback that resets the shared shownCount to zero and asks the interstitial
 * controller to show the content item. It then launches a coroutine in the activity's lifecycle
 * scope that logs two events. The first is the rewarded interstitial with the item id and
 * interstitial config id. The second is the shown event with the item's count from counters().
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import app.content.ContentItem
import kotlinx.coroutines.launch

internal class ShowInterstitialRewardedAction(
    private val activity: ActivityAbs,
    private val adUnit: ContentItem,
    private val config: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        ActivityAbs.Companion.shownCount = 0
        activity.interstitialController().showInterstitial(adUnit)
        activity.lifecycleScope.launch {
            activity.analytics()
                .logInterstitialRewarded(adUnit.id, config.interstitialConfigId())
            activity.analytics()
                .logInterstitialShown(adUnit.id, activity.counters().countFor(adUnit.id))
        }
    }
}

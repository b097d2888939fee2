/*
 * A no-argument callback that sets isAdShowing and shows the loading indicator. It then launches a
 * coroutine in the activity's lifecycle scope that logs logRewardedAd with the content item id and
 * the rewarded config id. AdHideAction reverses the first two steps.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import app.content.ContentItem
import kotlinx.coroutines.launch

internal class RewardedStartAction(
    private val activity: ActivityAbs,
    private val adUnit: ContentItem,
    private val config: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        activity.isAdShowing = true
        activity.loadingIndicator().setVisible(true)
        activity.lifecycleScope.launch {
            activity.analytics().logRewardedAd(adUnit.id, config.rewardedConfigId())
        }
    }
}

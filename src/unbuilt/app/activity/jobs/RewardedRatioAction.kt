/*
 * A callback that takes a float ratio and launches a coroutine in the activity's lifecycle scope
 * that logs logRewardedFloat.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import app.content.ContentItem
import kotlinx.coroutines.launch

internal class RewardedRatioAction(
    private val activity: ActivityAbs,
    private val config: MainViewModel,
    private val adUnit: ContentItem,
) : (Float) -> Unit {
    override fun invoke(ratio: Float) {
        activity.lifecycleScope.launch {
            // The arguments go config id first and item id second, which is the reverse of the
            // order used by logRewardedAd and logRewardedFifth.
            activity.analytics().logRewardedFloat(config.rewardedConfigId(), adUnit.id, ratio)
        }
    }
}

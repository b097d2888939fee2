/*
 * Callback for the start of a rewarded ad: it clears the pending-reward state, resets navCount and
 * selects the item in firstViewModel, then launches the analytics calls for the request and the
 * shown ad.
 */
package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import content.ContentItem
import kotlinx.coroutines.launch

class RewardedAdStartHandler(
    private val activity: BaseActivity,
    private val adUnit: ContentItem,
    private val settings: AdManager
) : () -> Unit {

    override fun invoke() {
        activity.servicePreferences.setRewardPending(isPending = false)
        activity.rewardTags = false
        // Reached through the class, so this reset affects every BaseActivity.
        BaseActivity.navCount = 0
        activity.firstViewModel.selectItem(adUnit)
        // indexOf yields -1 when the item id is absent, and that -1 is logged unchanged.
        val index = activity.positionListMapping.indexOf(element = adUnit.itemId)

        activity.lifecycleScope.launch {
            activity.analytica.trackAdRequest(
                "Reward",
                settings.getInterstitialId()
            )
            // Runs only after trackAdRequest returns, because both calls run in order in one
            // coroutine.
            activity.analytica.logAdShown(adUnit.itemId, index)

        }
    }
}

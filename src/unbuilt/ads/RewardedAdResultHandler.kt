/*
 * Callback that takes a reward amount, clears the activity's pending-reward preference and
 * rewardTags, then launches a report of the rewarded show with the item id, reward id and amount.
 */
package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import content.ContentItem
import kotlinx.coroutines.launch

class RewardedAdResultHandler(
    private val activity: BaseActivity,
    private val adUnit: ContentItem,
    private val settings: AdManager
) : (Any) -> Unit {

    override fun invoke(rewardAmount: Any) {
        // Any Number is truncated to Int, so 2.7 becomes 2; any other type throws
        // ClassCastException.
        val amount = (rewardAmount as Number).toInt()
        // Both flags are cleared before the coroutine is launched.
        activity.servicePreferences.setRewardPending(isPending = false)
        activity.rewardTags = false
        activity.lifecycleScope.launch {
            activity.analytica.trackRewardedShow(
                adUnit.itemId,
                settings.getRewardId(),
                amount
            )
        }
    }
}

/*
 * Callback that resets BaseActivity.navCount, selects the item on firstViewModel, then runs
 * RewardedAdCoroutine for it.
 */
package ads

import androidx.lifecycle.lifecycleScope
import content.ContentItem
import kotlinx.coroutines.launch
import ads2.AdManager

class AdLoadStarter(
    private val activity: BaseActivity,
    private val event: ContentItem,
    private val adState: AdManager
) : () -> Unit {
    override fun invoke() {
        BaseActivity.navCount = 0
        activity.firstViewModel.select(event)
        // Tied to the activity's lifecycle scope, so cancelled with it.
        activity.lifecycleScope.launch {
            RewardedAdCoroutine(activity, event, adState).run()
        }
    }
}

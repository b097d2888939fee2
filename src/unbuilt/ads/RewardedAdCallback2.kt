/*
 * Serves as an (Int) -> Unit callback that clears pendingFlag, disables the service preference,
 * and then launches showRewardedAdCoroutine for the held item in the activity's lifecycle scope,
 * passing the origin along.
 */
package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import app.content.ContentItem
import kotlinx.coroutines.launch

class RewardedAdCallback2(
    private val activity: BaseActivity,
    private val item: ContentItem,
    private val adManager: AdManager
) : (Int) -> Unit {

    override fun invoke(origin: Int) {
        activity.pendingFlag = false
        with(activity) {
            getServicePreferences().setEnabled(false)
            lifecycleScope.launch {
                showRewardedAdCoroutine(item, adManager, origin)
            }
        }
    }
}

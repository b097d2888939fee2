/*
 * Callable action that sets the activity's pending flag, saves ads as enabled in preferences, then
 * runs rewardCoroutine in the activity's lifecycle scope.
 */
package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class EnableAdsAction(
    private val activity: BaseActivity,
    private val adState: AdManager
) : () -> Unit {
    override fun invoke() {
        activity.pendingFlag = true
        activity.servicePreferences.setAdsEnabled(true)
        activity.lifecycleScope.launch {
            activity.rewardCoroutine(adState)
        }
    }
}

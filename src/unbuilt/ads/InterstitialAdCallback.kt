/*
 * Serves as an (Int) -> Unit callback that disables the service preference, clears the activity's
 * pendingFlag, and then launches the interstitial logging coroutine in the activity's lifecycle
 * scope.
 */
package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class InterstitialAdCallback(
    private val activity: BaseActivity,
    private val adManager: AdManager
) : (Int) -> Unit {

    override fun invoke(origin: Int) {
        activity.getServicePreferences().setEnabled(false)
        with(activity) {
            pendingFlag = false
            lifecycleScope.launch {
                showInterstitialAdCoroutine(adManager, origin)
            }
        }
    }
}

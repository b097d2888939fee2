/*
 * Callback that takes a delay as any Number and launches, on the activity's lifecycle scope, a
 * call that schedules an interstitial with the interstitial id and pendingTag.
 */
package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class InterstitialAdDelayHandler(
    private val activity: BaseActivity,
    private val settings: AdManager
) : (Any) -> Unit {

    override fun invoke(delayValue: Any) {
        // A non-Number argument throws ClassCastException; an Int 3 becomes 3.0f.
        val delay = (delayValue as Number).toFloat()
        activity.lifecycleScope.launch {
            activity.analytica.scheduleInterstitialAd(
                settings.getInterstitialId(),
                activity.pendingTag!!, delay
            )

        }

    }

}

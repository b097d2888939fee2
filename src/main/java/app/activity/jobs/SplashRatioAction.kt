/*
 * A callback that takes a float ratio and launches a coroutine in the activity's lifecycle scope.
 * That coroutine sends sendAdIntPaid with the interstitial id, the pending tag and the ratio.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import ads2.AdManager
import kotlinx.coroutines.launch

internal class SplashRatioAction(
    private val activity: ActivityAbs,
    private val config: AdManager,
) : (Float) -> Unit {
    override fun invoke(ratio: Float) {
        activity.lifecycleScope.launch {
            activity.analytics().sendAdIntPaid(
                config.interstitialId,
                checkNotNull(activity.pendingTag),
                ratio
            )
        }
    }
}

/*
 * Each call starts a separate coroutine in the owner's lifecycleScope, tied to that activity's
 * lifecycle, and the received Float arrives as RewardedRewardCoroutine's delay along with the
 * stored AdManager.
 */
package ads

import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import ads2.AdManager

/**
 * Launches [RewardedRewardCoroutine] with the received value.
 */
internal class SliderValueHandler(
    val owner: BaseActivity, val appState: AdManager
) : (Float) -> Unit  {

    override operator fun invoke(value: Float) {
        AppUtils.launchCoroutine(
            scope = owner.lifecycleScope, block = {
                RewardedRewardCoroutine(
                    activity = owner, settings = appState, delay = value
                )
            }
        )
    }
}

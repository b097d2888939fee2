/*
 * Float callback that passes its value to RewardedInterstitialCoroutine, launched in the
 * activity's lifecycle scope; invoke does not wait for it.
 */
package ads

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ads2.AdManager

class RewardProgressHandler(
    private val activity: BaseActivity,
    private val adState: AdManager
) : (Float) -> Unit {
    override fun invoke(
        value: Float
    ) {
        activity.lifecycleScope.launch {
            RewardedInterstitialCoroutine(
                activity,
                adState,
                value
            ).run()
        }
    }
}

/*
 * Reverses what InterstitialLauncher sets: clears the loading indicator and isAdShowing, then
 * launches rewardedAdCoroutine2 for the same content item in lifecycleScope.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.content.ContentItem
import kotlinx.coroutines.launch

class RewardedAdCallback(private val activity: ActivityAbs, private val adRequest: ContentItem) :
    (Int) -> Unit {
    override fun invoke(reward: Int) {
        with(activity) {
            progress.setLoading(false)
            isAdShowing = false
            lifecycleScope.launch {
                rewardedAdCoroutine2(this@with, adRequest)
            }
        }

    }
}

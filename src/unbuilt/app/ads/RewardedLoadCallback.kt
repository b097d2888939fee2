/*
 * Receives rewarded ad load results and stores the ad and the errorCode on adManager. Failures
 * reload through adManager.scope after a doubling delay, with a new callback for each attempt.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardedLoadCallback(
    private val adManager: AdManagerGoogle,
    private val activity: Activity,
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        adManager.rewardedAd = ad
        // -1 marks that there is no load error, while a failure stores the LoadAdError code
        // instead.
        adManager.errorCode = -1
        adManager.rewardedRetryDelay = 1000L
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adManager.rewardedAd = null
        adManager.errorCode = error.code
        val maxDelay = 32000L
        // Unlike the rewarded interstitial path, there is no shouldRetry() check here, so only the
        // 32000 ms cap ends the retries.
        if (adManager.rewardedRetryDelay > maxDelay) return
        // Retry with a doubling delay until it exceeds the cap
        adManager.scope.launch {
            delay(adManager.rewardedRetryDelay)
            adManager.rewardedRetryDelay *= 2
            RewardedAd.load(
                activity,
                adManager.rewardedId(),
                adManager.createAdRequest(),
                RewardedLoadCallback(adManager, activity)
            )
        }
    }
}

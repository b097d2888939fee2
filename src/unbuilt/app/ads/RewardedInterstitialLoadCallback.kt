/*
 * Receives rewarded interstitial load results. A success stores the ad and resets the backoff to
 * 1000 ms. A failure clears the ad and, while allowed, reloads after a delay on adManager.scope
 * with a new callback.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardedInterstitialLoadCallback(
    private val adManager: AdManagerGoogle,
    private val activity: Activity,
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        adManager.rewardedInterstitialAd = ad
        adManager.rewardedInterstitialRetryDelay = 1000L
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adManager.rewardedInterstitialAd = null
        if (!adManager.shouldRetry()) return
        val maxDelay = 32000L
        // Starting at 1000 ms, the waits are 1, 2, 4, 8, 16 and 32 s; the delay then becomes
        // 64000, so the next failure stops here.
        if (adManager.rewardedInterstitialRetryDelay > maxDelay) return
        // Retry with a doubling delay until it exceeds the cap
        adManager.scope.launch {
            delay(adManager.rewardedInterstitialRetryDelay)
            // The delay is doubled only after waiting, so this attempt waited the old value.
            adManager.rewardedInterstitialRetryDelay *= 2
            RewardedInterstitialAd.load(
                activity,
                adManager.rewardedInterstitialId(),
                AdRequest.Builder().build(),
                RewardedInterstitialLoadCallback(adManager, activity)
            )
        }
    }
}

/*
 * Receives the result of a rewarded interstitial load and stores it on the shared AdManagerGoogle.
 * On failure, and only while the manager's isTestRemoteState() returns true, it schedules a reload
 * on the manager's scope, passing a fresh callback.
 */
package ads2

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialRewardLoadCallback(
    private val manager: AdManagerGoogle,
    private val activity: Activity
) : RewardedInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.rewardedInterstitialAd = null
        if (manager.isTestRemoteState()) {
            // Retry with a doubling delay while it stays within 32 seconds
            if (manager.rewardedRetryDelayMs <= 32000) {
                manager.scope.launch {
                    delay(manager.rewardedRetryDelayMs)
                    // The delay is read before it is doubled, so from the reset value of 1000 the
                    // waits are 1, 2, 4, 8, 16 and 32 s, and the next value, 64000, ends the
                    // retries.
                    manager.rewardedRetryDelayMs *= 2
                    RewardedInterstitialAd.load(
                        activity,
                        manager.interstitialRewardId,
                        manager.buildAdRequest(),
                        InterstitialRewardLoadCallback(manager, activity)
                    )
                }
            }
        }
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        manager.rewardedInterstitialAd = ad
        // Resets the backoff so that a later failure starts again at 1 s.
        manager.rewardedRetryDelayMs = 1000
    }
}

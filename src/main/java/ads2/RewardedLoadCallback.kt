package ads2

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardedLoadCallback(
    private val manager: AdManagerGoogle,
    private val activity: Activity
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.rewardedAd = null
        // Holds the last failure code until a load succeeds, which sets -1.
        manager.cachedErrorCode = adError.code
        // Reloads with a fresh callback after a doubling delay, as the other ad loads retry: 1 to
        // 32 s, then no more until a load succeeds.
        if (manager.rewardedAdRetryDelayMs <= 32000) {
            manager.scope.launch {
                delay(manager.rewardedAdRetryDelayMs)
                manager.rewardedAdRetryDelayMs *= 2
                RewardedAd.load(activity, manager.rewardId, manager.buildAdRequest(),
                    RewardedLoadCallback(manager, activity)
                )
            }
        }
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        manager.rewardedAd = rewardedAd
        manager.cachedErrorCode = -1
        manager.rewardedAdRetryDelayMs = 1000
    }
}

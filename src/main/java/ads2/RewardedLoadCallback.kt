package ads2

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val manager: AdManagerGoogle,
    private val activity: Activity
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.rewardedAd = null
        // Holds the last failure code until a load succeeds, which sets -1.
        manager.cachedErrorCode = adError.code
        // Reloads at once with a fresh callback, without delay or limit.
        RewardedAd.load(activity, manager.rewardId, manager.buildAdRequest(),
            RewardedLoadCallback(manager, activity)
        )
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        manager.rewardedAd = rewardedAd
        manager.cachedErrorCode = -1
    }
}

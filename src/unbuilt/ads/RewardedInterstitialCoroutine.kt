/*
 * Sends rewarded-interstitial tracking with interstitialId, the pending tag, and the value as
 * valueUsd.
 */
package ads

import ads2.AdManager

class RewardedInterstitialCoroutine(
    private val activity: BaseActivity,
    private val adState: AdManager,
    private val value: Float
) {
    suspend fun run() {
        // Requires pendingTag to be non-null; otherwise !! throws NullPointerException.
        activity.analytica.trackRewardedInterstitial(
            adUnitId = adState.interstitialId,
            placement = activity.pendingTag!!,
            valueUsd = value
        )
    }
}

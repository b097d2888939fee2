/*
 * Schedules the rewarded reward through analytica with the interstitial reward id and the given
 * delay.
 */
package ads

import ads2.AdManager

suspend fun RewardedRewardCoroutine(activity: BaseActivity, settings: AdManager, delay: Float) {

    return activity.run {          analytica.scheduleRewardedReward(
        settings.getInterstitialRewardId(),
        delay
    )
    }
}

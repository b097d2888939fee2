package ads

import ads2.AdManager
import content.ContentItem

/**
 * Logs the rewarded interstitial ad for [adRequest] via analytics.
 */
suspend fun RewardedAdCoroutine3(
    activity: BaseActivity, adRequest: ContentItem, adManager: AdManager
) {
    val analytica: IAnalytica = activity.getAnalytica()
    // Logs the rewarded interstitial id, not the plain interstitial id.
    analytica.logRewardedShown(
        adRequest.contentId, adManager.getInterstitialRewardId()
    )
}

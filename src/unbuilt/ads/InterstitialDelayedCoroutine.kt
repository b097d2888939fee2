package ads

import ads2.AdManager

/**
 * Logs an interstitial event with [adType] via analytics.
 *
 * Does nothing when [BaseActivity.pendingTag] is not set.
 */
suspend fun InterstitialDelayedCoroutine(
    activity: BaseActivity, adManager: AdManager, adType: Int
) {
    // Returns before fetching analytics when no tag is set, so nothing is logged.
    val tag = activity.pendingTag ?: return
    val analytica: IAnalytica = activity.getAnalytica()
    analytica.logInterstitialEvent(
        tag, adManager.getInterstitialId(), adType
    )
}

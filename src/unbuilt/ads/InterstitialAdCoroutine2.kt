package ads

import ads2.AdManager

/**
 * Logs the interstitial ad for the current [BaseActivity.pendingTag] via analytics.
 *
 * [BaseActivity.pendingTag] must be set when this is called.
 */
suspend fun InterstitialAdCoroutine2(
    activity: BaseActivity, adManager: AdManager
) {
    val analytica: IAnalytica = activity.getAnalytica()
    // Throws NullPointerException when pendingTag is null. AdLoadedCallback checks it before
    // launching.
    analytica.logInterstitialShown(
        eventName = activity.pendingTag!!,
        flag = adManager.getInterstitialId()
    )
}

/*
 * Logs an interstitial event from pendingTag, the manager's interstitial id and the origin as the
 * screen. It returns without logging while pendingTag is null.
 */
package ads

import ads2.AdManager

suspend fun BaseActivity.showInterstitialAdCoroutine(adManager: AdManager, origin: Int) {
    val transactionId = this.pendingTag ?: return
    val analytica = getAnalytica()
    val purchasableItem = transactionId
    val rewardId = adManager.getInterstitialId()
    val screen = origin
    analytica.logInterstitial(purchasableItem, rewardId, screen)
}

/*
 * Logs a rewarded-ad event with the item's itemId, the manager's reward id and the origin passed
 * as the screen.
 */
package ads

import ads2.AdManager
import app.content.ContentItem

suspend fun BaseActivity.showRewardedAdCoroutine(item: ContentItem, adManager: AdManager, origin: Int) {
    val analytica = getAnalytica()
    val purchasableItem = item.itemId
    val rewardId = adManager.getRewardId()
    val screen = origin
    analytica.logRewarded(purchasableItem, rewardId, screen)
}

/*
 * Sends an ad-error event to analytics with the item's ad id, the reward id and the cached error
 * code.
 */
package ads

import ads2.AdManager

suspend fun BaseActivity.errorAdCoroutine(
    contentItem: ContentItem,
    adState: AdManager
) {
    analytica.sendErrorAd(
        contentItem.adId,
        adState.rewardId,
        adState.cachedErrorCode
    )
}

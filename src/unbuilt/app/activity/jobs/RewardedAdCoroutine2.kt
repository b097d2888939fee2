/*
 * Logs a rewarded show with the item's contentId and the main view model's current ad placement.
 */
package app.activity.jobs

import app.content.ContentItem
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.rewardedAdCoroutine2(activity: ActivityAbs, adRequest: ContentItem) {
    activity.analytics.logRewardedShown(adRequest.contentId,
        activity.mainViewModel.getAdPlacement())
}

/*
 * Sends an ad event with the item's name, the ad format and a caller-supplied code.
 */
package app.activity.jobs

import app.ads.MainViewModel
import app.content.ContentItem

suspend fun rewardedAdCoroutine(activity: ActivityAbs, adInfo: ContentItem, adConfig: MainViewModel, code: Int) {
    activity.eventRepository().sendAdEvent(adInfo.name, adConfig.adFormat(), code)
}

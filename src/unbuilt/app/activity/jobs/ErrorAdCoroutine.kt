/*
 * Sends one ad event with the item's name and the view model's ad format and code.
 */
package app.activity.jobs

import app.ads.MainViewModel
import app.content.ContentItem

suspend fun errorAdCoroutine(activity: ActivityAbs, adInfo: ContentItem, adConfig: MainViewModel ) {
    activity.eventRepository().sendAdEvent(adInfo.name, adConfig.adFormat(), adConfig.adCode())
}

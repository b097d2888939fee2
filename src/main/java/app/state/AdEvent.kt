/*
 * Closed set of ad events: a rewarded-ad request with content, or none.
 */
package app.state

import model.ContentItem

sealed class AdEvent() {
    data class ShowRewardedAd(val contentData: ContentItem) : AdEvent()

    object AdEventEmpty : AdEvent()
}

/*
 * Suspending extension that logs logRewardedFifth with the content item's id, the view model's
 * rewarded config id and the given ratio.
 */
package app.activity.jobs

import app.ads.MainViewModel
import app.content.ContentItem

internal suspend fun ActivityAbs.rewardedFifthJob(
    adUnit: ContentItem,
    config: MainViewModel,
    ratio: Int,
) {
    analytics().logRewardedFifth(adUnit.id, config.rewardedConfigId(), ratio)
}

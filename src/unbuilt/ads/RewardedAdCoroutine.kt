package ads

import ads2.AdManager
import content.ContentItem

// Reports the shown rewarded ad and then the item's position in the list.
internal suspend fun rewardedAdCoroutine(
    activity: ActivityAbs,
    menuItem: ContentItem,
    manager: AdManager
) {
    activity.analytica.logRewardedAdShown(
        menuItem.id,
        manager.getRewardId()
    )

    // Position comes from the activity's mapping, keyed by the same id as the shown-ad event.
    val position = activity.positionListMapping.positionOf(menuItem.id)
    activity.analytica.logRewardedAdPosition(menuItem.id, position)
}

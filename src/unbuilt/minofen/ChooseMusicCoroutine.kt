/*
 * Selects music on the purchase source using its sourceId and the content id's position in
 * positionListMapping.
 */
package minofen

import model.ContentItem
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

internal suspend fun MinoFenFragment.chooseMusic(
    content: ContentItem
) {
    purchaseSource().selectMusic(
        purchaseSource().sourceId(),
        positionListMapping.indexOf(content.contentId)
    )
}

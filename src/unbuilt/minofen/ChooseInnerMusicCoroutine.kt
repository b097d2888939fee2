/*
 * Selects inner music on the purchase source, passing its sourceId and the content id's position
 * in positionListMapping.
 */
package minofen

import model.ContentItem
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

internal suspend fun MinoFenFragment.chooseInnerMusic(content: ContentItem) {
    purchaseSource().selectInnerMusic(
        purchaseSource().sourceId(),
        positionListMapping.indexOf(content.contentId)
    )
}

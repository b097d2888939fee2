package app.ui.content

import app.data.ContentItem
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

suspend fun ChooseInnerMusicCoroutine(fragment: MinoFenFragment, contentData: ContentItem) {
    // Reports the current screen with the mapped position of the item's soundKey.
    fragment.analytics.chooseInnerMusic(
        fragment.analytics.currentScreenName(),
        fragment.positionListMapping.map(contentData.soundKey)
    )
}

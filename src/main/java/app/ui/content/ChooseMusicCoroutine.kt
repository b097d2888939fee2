package app.ui.content

import app.data.ContentItem
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

suspend fun ChooseMusicCoroutine(fragment: MinoFenFragment, contentData: ContentItem) {
    // Sends the same screen and position data, reported as a music choice.
    fragment.analytics.chooseMusic(
        fragment.analytics.currentScreenName(),
        fragment.positionListMapping.map(contentData.soundKey)
    )
}

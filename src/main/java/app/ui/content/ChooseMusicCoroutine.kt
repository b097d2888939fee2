package app.ui.content

import model.ContentItem
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

suspend fun ChooseMusicCoroutine(fragment: MinoFenFragment, contentData: ContentItem) {
    // Sends the same screen and position data, reported as a music choice.
    fragment.analytics.sendBtnMainCategory(
        fragment.analytics.screenName,
        fragment.soundMapper.map(contentData.name)
    )
}

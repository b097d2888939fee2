/*
 * Sends a main-category sound button event for the current screen, with the item name first mapped
 * through soundMapper.
 */
package app.ui.content

import model.ContentItem
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

suspend fun ChooseInnerMusicCoroutine(fragment: MinoFenFragment, contentData: ContentItem) {
    fragment.analytics.sendBtnMainCategorySound(
        fragment.analytics.screenName,
        fragment.soundMapper.map(contentData.name)
    )
}

/*
 * Run when storage permission is held; starts loading the tapped item's sound through the view
 * model.
 */
package minofen

import model.ContentItem
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

class PermissionGrantedAction(
    private val fragment: MinoFenFragment,
    private val content: ContentItem
) : () -> Unit {
    override fun invoke() {
        fragment.chooseViewModel.startSoundLoading(content)
    }
}

/*
 * Selects the given content item in the fragment's view model once storage access is granted.
 */
package app.ui.content

import model.ContentItem
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

class PermissionGrantedAction constructor(
    private val fragment: MinoFenFragment,
    private val contentData: ContentItem
) : () -> Unit {
    override fun invoke(): Unit = fragment.viewModel.selectContent(contentData)
}

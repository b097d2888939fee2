/*
 * Reacts to the saved content state by setting the chooser's content name; for Selected it also
 * passes the content to sound, then resets savedState to Empty so the selection is not applied
 * again.
 */
package minofen

import kotlinx.coroutines.flow.FlowCollector
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment
import state.ContentState

class InitViewModelsCollector(
    private val fragment: MinoFenFragment,
    private val contentName: String
) : FlowCollector<ContentState> {
    override suspend fun emit(value: ContentState) {
        when (value) {
            is ContentState.Empty -> {
                fragment.chooseViewModel.updateContentName(contentName)
            }

            is ContentState.Selected -> {
                fragment.chooseViewModel.updateContentName(
                    contentName
                )
                fragment.sound.updateContent(value.content)

                fragment.musicState.savedState.value = ContentState.Empty
            }
        }
    }
}

package app.ui.content

import app.state.UpdateEvent
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

suspend fun InitViewModelsCoroutine(
    state: UpdateEvent,
    fragment: MinoFenFragment,
    contentName: String,
) {
    // Other states do nothing. UpdateList is reset to Cancel so it is handled only once.
    if (state is UpdateEvent.Cancel) {
        fragment.viewModel.loadContent(contentName)
    } else if (state is UpdateEvent.UpdateList) {
        fragment.viewModel.loadContent(contentName)
        fragment.sound.playSound(state.contentName)
        fragment.secondaryViewModel.resetUpdate()
    }
}

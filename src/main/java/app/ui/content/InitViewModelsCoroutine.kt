package app.ui.content

import app.state.UpdateEvent
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

suspend fun InitViewModelsCoroutine(
    state: UpdateEvent,
    fragment: MinoFenFragment,
    contentName: String,
) {
    // Other states do nothing. Changed is reset to Idle so it is handled only once.
    if (state is UpdateEvent.Idle) {
        fragment.viewModel.loadContent(contentName)
    } else if (state is UpdateEvent.Changed) {
        fragment.viewModel.loadContent(contentName)
        fragment.soundSettings.select(state.name)
        fragment.activityViewModel.updateEvent.value = UpdateEvent.Idle
    }
}

/*
 * When the CREATE_CALLER_SCREEN content status is 0, posts a content item with that key through
 * the secondary view model and hides the thumbnail. For any other status, sets the primary view
 * model's navigation state to NavigateToSounds.
 */
package app.clicklisteners

import android.view.View
import model.ContentItem
import app.state.NavigationState
import ru.solritia.findphonebywhistle.view.FakeCallFragment

class CreateCallerCoroutine(val fragment: FakeCallFragment) {
    suspend fun run() {
        if (fragment.secondaryViewModel.contentItemRepository.getContentStatus("CREATE_CALLER_SCREEN") == 0) {
            fragment.secondaryViewModel.postContent(
                ContentItem(
                    "CREATE_CALLER_SCREEN",
                    "CREATE_CALLER_SCREEN",
                )
            )
            fragment.binding?.thumbnail?.visibility = View.GONE
        } else {
            fragment.primaryViewModel.navState.setValue(NavigationState.NavigateToSounds)
        }
    }
}

/*
 * Shows the thumbnail in a FakeCallFragment's binding while the CREATE_CALLER_SCREEN content
 * status is 0, and sets it to GONE for any other status value.
 */
package app.clicklisteners

import android.view.View
import ru.solritia.findphonebywhistle.view.FakeCallFragment

class CallerScreenVisibilityCoroutine(val fragment: FakeCallFragment) {
    suspend fun run() {
        if (fragment.secondaryViewModel.contentItemRepository.getContentStatus("CREATE_CALLER_SCREEN") == 0) {
            fragment.binding?.thumbnail?.visibility = View.VISIBLE
        } else {
            fragment.binding?.thumbnail?.visibility = View.GONE
        }
    }
}

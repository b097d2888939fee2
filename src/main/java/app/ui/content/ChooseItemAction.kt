/*
 * Routes a click on a content item. The device-sound entry goes through a read-storage permission
 * flow, and other items go to the fragment's first or second click handler or straight to
 * selection, by their key. The permission branch picks among three dialogs using the fragment's
 * restored flag, which RenderSettingsReference fills from settings.
 */
package app.ui.content

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.activity.jobs.ActivityAbs
import app.permissions.StorageReadRequest
import app.permissions.StorageReadRetryRequest
import app.permissions.StorageRuleAction
import app.permissions.showPermissionDialog
import model.ContentItem
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

class ChooseItemAction constructor(private val fragment: MinoFenFragment) : (ContentItem) -> Unit {
    override fun invoke(contentData: ContentItem) {
        // Counted for every click, before any branch is chosen.
        ActivityAbs.navCount++

        when {
            // This is matched on name before any key branch, so such an item never reaches the key
            // checks below.
            contentData.name == "MUSIC_SOUND_ON_THE_DEVICE" -> {
                val activity: FragmentActivity = fragment.requireActivity()
                val restored = fragment.restored
                val onAnalyticaSend = SendAccessStorageAnalyticsReference(fragment)
                val onPermissionGranted = PermissionGrantedAction(fragment, contentData)
                // With permission already granted, the content is selected at once and no dialog
                // is shown.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    showPermissionDialog(
                        activity, R.string.permission_storage_info, true,
                        StorageReadRequest(onAnalyticaSend, activity)
                    )
                } else if (!restored) {
                    // When no rationale is due and restored is false, because settings do not mark
                    // the storage prompt as shown, the retry request is offered.
                    showPermissionDialog(
                        activity, R.string.permission_storage, true,
                        StorageReadRetryRequest(onAnalyticaSend, activity)
                    )
                } else {
                    // Otherwise the last dialog hands off to StorageRuleAction instead of another
                    // permission request.
                    showPermissionDialog(
                        activity, R.string.permission_storage_last, true,
                        StorageRuleAction(activity)
                    )
                }
            }

            contentData.key == "MUSIC" -> fragment.onSecondItemClick(
                contentData
            )

            contentData.key == "PRANK_MUSIC" -> fragment.onSecondItemClick(
                contentData
            )

            // Items with a status icon take the first click path, and items without one are
            // selected directly.
            contentData.key == "MUSIC_SOUND_ON_THE_DEVICE" ->
                if (contentData.status != null)
                    fragment.onFirstItemClick(contentData)
                else fragment.viewModel.selectContent(contentData)

            else ->
                fragment.onFirstItemClick(contentData)
        }
    }
}

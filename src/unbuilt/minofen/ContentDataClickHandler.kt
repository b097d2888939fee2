/*
 * Routes a tap on a content item in MinoFenFragment. The device-sound entry, matched by contentId,
 * passes a read-storage permission check that either starts sound loading or shows one of three
 * dialogs; other items go by type to the fragment's click or long-click handler or to the view
 * model.
 */
package minofen

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import model.ContentItem
import app.permissions.StorageReadRequest
import app.permissions.StorageReadRetryRequest
import app.permissions.StorageRuleAction
import permissions.showPermissionDialog
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment
import stats.navCount

class ContentDataClickHandler(
    private val fragment: MinoFenFragment
) : (ContentItem) -> Unit {
    override fun invoke(contentData: ContentItem) {
        // Counted on every click, before any branch is taken.
        navCount++
        if (contentData.contentId == "MUSIC_SOUND_ON_THE_DEVICE") {
            // Both callbacks are built up front; permissionGranted runs only when the permission
            // is already held, and sendAnalytica is handed to the first two dialogs.
            val activity = fragment.requireActivity()
            val isLastAttempt = fragment.isLastAttempt
            val sendAnalytica = SendAccessStorageAnalyticaReference(fragment)
            val permissionGranted = PermissionGrantedAction(fragment, contentData)
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionGranted.invoke()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                activity.showPermissionDialog(
                    R.string.permission_storage_info,
                    isCancelable = true,
                    StorageReadRequest(sendAnalytica, activity)
                )
            } else if (!isLastAttempt) {
                activity.showPermissionDialog(
                    R.string.permission_storage,
                    isCancelable = true,
                    StorageReadRetryRequest(sendAnalytica, activity)
                )
            } else {
                activity.showPermissionDialog(
                    R.string.permission_storage_last,
                    isCancelable = true,
                    StorageRuleAction(activity)
                )
            }
        } else if (contentData.type == "MUSIC") {
            fragment.handleItemLongClick(contentData)
        } else if (contentData.type == "PRANK_MUSIC") {
            fragment.handleItemLongClick(contentData)
        } else if (contentData.type == "MUSIC_SOUND_ON_THE_DEVICE") {
            // Items with a path go straight to the click handler; without one, the view model
            // loads the sound.
            if (contentData.path != null) {
                fragment.handleItemClick(contentData)
            } else {
                fragment.chooseViewModel.startSoundLoading(contentData)
            }
        } else {
            fragment.handleItemClick(contentData)
        }
    }
}

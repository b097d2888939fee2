package app.ui.content

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.activity.jobs.ActivityAbs
import app.data.ContentItem
import app.ui.dialogs.PermissionDialogs
import app.ui.dialogs.PermissionLastListener
import app.ui.dialogs.PermissionRationaleListener
import app.ui.dialogs.PermissionStorageListener
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

class ChooseItemAction constructor(private val fragment: MinoFenFragment) : (ContentItem) -> Unit {
    override fun invoke(contentData: ContentItem) {
        // Every click is counted, including clicks that end in a permission dialog.
        ActivityAbs.contentClickCount++

        when {
            // The soundKey check comes first, so this item always goes through the permission flow
            // before any group match.
            contentData.soundKey == "MUSIC_SOUND_ON_THE_DEVICE" -> {
                val activity: FragmentActivity = fragment.requireActivity()
                val restored = fragment.restored
                val onAnalyticaSend = SendAccessStorageAnalyticsReference(fragment)
                val onPermissionGranted = PermissionGrantedAction(fragment, contentData)
                // Granted selects the item at once. A rationale case shows the explanation. If not
                // asked yet, the first request is shown. Otherwise the last dialog is shown.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    PermissionDialogs.showDialog(
                        activity, R.string.permission_storage_info, true,
                        PermissionRationaleListener(onAnalyticaSend, activity)
                    )
                } else if (!restored) {
                    PermissionDialogs.showDialog(
                        activity, R.string.permission_storage, true,
                        PermissionStorageListener(onAnalyticaSend, activity)
                    )
                } else {
                    PermissionDialogs.showDialog(
                        activity, R.string.permission_storage_last, true,
                        PermissionLastListener(activity)
                    )
                }
            }

            contentData.group == "MUSIC" -> MinoFenFragment.onSecondItemClick(
                fragment,
                contentData
            )

            contentData.group == "PRANK_MUSIC" -> MinoFenFragment.onSecondItemClick(
                fragment,
                contentData
            )

            // Items in this group that have a status take the first-item path. Items without one
            // are selected directly.
            contentData.group == "MUSIC_SOUND_ON_THE_DEVICE" ->
                if (contentData.status != null)
                    MinoFenFragment.onFirstItemClick(fragment, contentData)
                else fragment.viewModel.selectContent(contentData)

            else ->
                MinoFenFragment.onFirstItemClick(fragment, contentData)
        }
    }
}

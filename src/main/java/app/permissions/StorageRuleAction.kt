/*
 * Opens this app's system settings page and shows a long toast with the storage permission rule.
 */
package app.permissions

import android.app.Activity
import ru.solritia.findphonebywhistle.R

class StorageRuleAction(
    private val activity: Activity
) : () -> Unit {

    override operator fun invoke() {
        openAppSettings(activity)
        activity.showToast(activity.getString(R.string.permission_storage_rule))
    }
}

/*
 * Opens this app's settings page, then shows the permission_mic_rule_tiramisu string as a long
 * toast.
 */
package app.permissions

import android.app.Activity
import ru.solritia.findphonebywhistle.R

class MicRuleTiramisuAction(
    private val activity: Activity
) :
    () -> Unit {
    override operator fun invoke() {
        openAppSettings(activity)
        activity.showToast(activity.getString(R.string.permission_mic_rule_tiramisu))
    }
}

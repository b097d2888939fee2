/*
 * Callback that hands its stored MinoFenState to the activity's postEventWithAd when invoked.
 */
package ads

import ru.solritia.findphonebywhistle.viewmodel.appstates.MinoFenState

class AdStateForwarder(
    private val activity: BaseActivity,
    private val value: MinoFenState
) : () -> Unit {
    override fun invoke() {
        activity.postEventWithAd(value)
    }
}

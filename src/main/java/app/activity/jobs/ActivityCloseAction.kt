/*
 * A no-argument callback that opens the activity's main screen with the stored navigation state.
 */
package app.activity.jobs

import app.state.NavigationState

internal class ActivityCloseAction(
    private val activity: ActivityAbs,
    private val payload: NavigationState,
) : () -> Unit {
    override fun invoke() {
        activity.openMainScreen(payload)
    }
}

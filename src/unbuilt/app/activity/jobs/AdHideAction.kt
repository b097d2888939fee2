/*
 * A no-argument callback that resets the shared shownCount to zero, clears isAdShowing and hides
 * the loading indicator.
 */
package app.activity.jobs

internal class AdHideAction(
    private val activity: ActivityAbs,
) : () -> Unit {
    override fun invoke() {
        ActivityAbs.Companion.shownCount = 0
        activity.isAdShowing = false
        activity.loadingIndicator().setVisible(false)
    }
}

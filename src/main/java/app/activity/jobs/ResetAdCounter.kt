package app.activity.jobs

/**
 * Clears both flags and zeroes navCount, so every navCount > 0 check fails afterwards.
 */
class ResetAdCounter(private val activity: ActivityAbs) : () -> Unit {
    override fun invoke() {
        with(activity) {
            vipViewModel.setAdsShowing(false)
            pendingFlag = false
            ActivityAbs.navCount = 0
        }
    }
}

package app.activity.jobs

/**
 * Clears both flags and zeroes adCounter, so every adCounter > 0 check fails afterwards.
 */
class ResetAdCounter(private val activity: ActivityAbs) : () -> Unit {
    override fun invoke() {
        with(activity) {
            progress.setLoading(false)
            isAdShowing = false
            adCounter = 0
        }
    }
}

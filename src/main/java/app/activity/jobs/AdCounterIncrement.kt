package app.activity.jobs

class AdCounterIncrement(private val activity: ActivityAbs) : () -> Unit {
    override fun invoke() {
        with(activity) {
            // Counts a finished show and zeroes navCount, so the next interstitial waits until
            // the counter is positive again.
            counter++
            ActivityAbs.navCount = 0
        }
    }
}

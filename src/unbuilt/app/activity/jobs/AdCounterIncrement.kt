package app.activity.jobs

class AdCounterIncrement(private val activity: ActivityAbs) : () -> Unit {
    override fun invoke() {
        with(activity) {
            // Counts a finished show and zeroes adCounter, so the next interstitial waits until
            // the counter is positive again.
            showCount++
            adCounter = 0
        }
    }
}

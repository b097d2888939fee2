/*
 * Callable that bumps the activity's counter and zeroes the shared navCount.
 */
package ads

class ResetCounterAction(private val activity: ActivityAbs) : () -> Unit {
    override fun invoke() {
        activity.counter++
        ActivityAbs.navCount = 0
    }
}

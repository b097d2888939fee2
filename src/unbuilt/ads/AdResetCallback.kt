package ads

/**
 * Callback that clears the ad state.
 *
 * Side effects:
 * - Clears the ad-showing preference and [BaseActivity.pendingFlag].
 * - Resets [BaseActivity.navCount] to 0.
 */
internal class AdResetCallback(
    private val outer: BaseActivity,
) : () -> Unit {
    /**
     * Same reset as AdShownCallback, but no navigation is forwarded and no coroutine is launched.
     */
    override operator fun invoke() {
        outer.secondServicePreference.setAdShowing(false)
        outer.pendingFlag = false
        BaseActivity.navCount = 0
    }
}

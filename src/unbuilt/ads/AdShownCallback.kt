package ads

import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import appstates.ContentChooseState
import ads2.AdManager

/**
 * Callback invoked when the interstitial ad shown before a navigation is finished.
 *
 * Side effects:
 * 1. Clears the ad-showing preference and [BaseActivity.pendingFlag], resets [BaseActivity.navCount] to 0.
 * 2. Sets [ContentChooseState.fullTagBack] when `counter == 3` and forwards [navState] to the view model.
 * 3. If a [BaseActivity.pendingTag] is set, launches [InterstitialAdClosedCoroutine].
 */
internal class AdShownCallback(
    private val outer: BaseActivity, private val navState: ContentChooseState, private val appState: AdManager
) : () -> Unit {

    /**
     * Cleared first, so the next NavigateTo can pass the pendingFlag check and navCount starts
     * again from 0.
     */
    override operator fun invoke() {
        outer.secondServicePreference.setAdShowing(false)
        outer.pendingFlag = false
        BaseActivity.navCount = 0
        // fullTagBack is true only when counter is exactly 3. It is set before navState is
        // forwarded.
        navState.fullTagBack = outer.counter == 3
        outer.secondViewModel.setNavState(navState)
        // The closed coroutine is launched only when a navigation target was recorded.
        if (outer.pendingTag != null) {
            AppUtils.launchCoroutine(
                coroutineScope = outer.lifecycleScope, action = {
                    InterstitialAdClosedCoroutine(
                        baseActivity = outer, adManager = appState
                    )
                }
            )
        }
    }
}

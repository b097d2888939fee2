/*
 * When an interstitial is shown, flags the activity, updates its state with true, then sends
 * analytics on the activity's lifecycle scope.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import kotlinx.coroutines.launch

class InterstitialShownAction(private val activity: ActivityAbs, private val adConfig: MainViewModel) : () -> Unit {

    override fun invoke(){

        activity.interstitialShown = true
        activity.state().update(true)
        activity.lifecycleScope.launch { sendAnalyticState(activity, adConfig) }

    }
}

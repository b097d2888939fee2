package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import kotlinx.coroutines.launch

/**
 * Runs when an interstitial starts. It sets loading and isAdShowing, and logs only if a next
 * fragment was set.
 */
class AdShowStarter(private val activity: ActivityAbs, private val viewModel: MainViewModel) :
    () -> Unit {
    override fun invoke() {
        with(activity) {
            progress.setLoading(true)
            isAdShowing = true
            if (nextFragment != null) {
                lifecycleScope.launch {
                    AdShowCoroutine(this@with, viewModel)
                }
            }
        }
    }
}

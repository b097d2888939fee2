package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import kotlinx.coroutines.launch

class InterstitialAdShowCallback(
    private val activity: ActivityAbs,
    private val viewModel: MainViewModel,
) : (Int) -> Unit {
    /**
     * Clears loading and isAdShowing first, then passes adType through to the analytics logging.
     */
    override fun invoke(adType: Int) {
        with(activity) {
            progress.setLoading(false)
            isAdShowing = false
            lifecycleScope.launch {
                interstitialAdCoroutine(this@with, viewModel, adType)
            }
        }
    }
}

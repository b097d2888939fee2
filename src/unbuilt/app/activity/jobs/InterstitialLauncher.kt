/*
 * Turns on the activity's loading indicator and isAdShowing, then launches ContentAdCoroutine with
 * the content item and view model in lifecycleScope. Both flags are set before the coroutine
 * starts.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import app.content.ContentItem
import kotlinx.coroutines.launch

class InterstitialLauncher(
    private val activity: ActivityAbs,
    private val adRequest: ContentItem,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            progress.setLoading(true)
            isAdShowing = true
            lifecycleScope.launch {
                ContentAdCoroutine(this@with, adRequest, viewModel)
            }
        }
    }
}

/*
 * Handles an integer result by clearing the loading flag and hiding progress on the ActivityAbs,
 * then launching RewardedFifthJob in its lifecycle scope with the content item, MainViewModel and
 * that value.
 */
package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import app.data.ContentItem
import kotlinx.coroutines.launch

class ProgressLaunchAction constructor(
    private val viewModel: ActivityAbs,
    private val contentData: ContentItem,
    private val callback: MainViewModel
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        viewModel.isLoading = false
        viewModel.progressState.isVisible(false)
        viewModel.lifecycleScope.launch {
            RewardedFifthJob(viewModel, contentData, callback, v)
        }
    }
}

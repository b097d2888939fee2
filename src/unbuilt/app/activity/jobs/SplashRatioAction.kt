package app.activity.jobs

import androidx.lifecycle.lifecycleScope
import app.ads.MainViewModel
import kotlinx.coroutines.launch

internal class SplashRatioAction(
    private val activity: ActivityAbs,
    private val config: MainViewModel,
) : (Float) -> Unit {
    override fun invoke(ratio: Float) {
        activity.lifecycleScope.launch {
            activity.analytics().logSplashRatio(
                config.splashConfigId(),
                checkNotNull(activity.splashAdUnit),
                ratio
            )
        }
    }
}

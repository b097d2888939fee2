package app.activity.jobs

import app.ads.MainViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.interstitialAdCoroutine(
    activity: ActivityAbs,
    viewModel: MainViewModel,
    adType: Int
) {
    with(activity) {
        if (nextFragment != null) {
            // The !! reads the same field that was checked non-null just above.
            analytics.logInterstitialShown(nextFragment!!,
                viewModel.adUnitId,
                adType)
        }

    }
}

/*
 * Logs a failed interstitial with the pending tag, the interstitial id and adType. Nothing is
 * logged when pendingTag is null.
 */
package app.activity.jobs

import ads2.AdManager
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.interstitialAdCoroutine(
    activity: ActivityAbs,
    viewModel: AdManager,
    adType: Int
) {
    with(activity) {
        if (pendingTag != null) {
            analytics().sendAdIntFail(pendingTag!!,
                viewModel.interstitialId,
                adType)
        }

    }
}

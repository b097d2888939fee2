/*
 * Suspending extension that reports an interstitial failure to analytics with the pending tag, the
 * interstitial id and the given ratio.
 */
package app.activity.jobs

import ads2.AdManager

internal suspend fun ActivityAbs.interstitialSplashFifthJob(
    config: AdManager,
    ratio: Int,
) {
    // Skipped when pendingTag is null.
    pendingTag?.let { unit ->
        analytics().sendAdIntFail(unit, config.interstitialId, ratio)
    }
}

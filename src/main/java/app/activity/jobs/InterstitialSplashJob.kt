/*
 * Sends sendAdIntTrig with the pending tag and interstitial id, only when pendingTag is non-null.
 */
package app.activity.jobs

import ads2.AdManager

internal suspend fun ActivityAbs.interstitialSplashJob(config: AdManager) {
    pendingTag?.let { unit ->
        analytics().sendAdIntTrig(unit, config.interstitialId)
    }
}

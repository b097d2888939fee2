package app.activity.jobs

import ads2.AdManager

/**
 * Logs that the interstitial started showing, for the screen it leads to. Does nothing when no
 * next screen is set.
 */
suspend fun AdShowCoroutine(activity: ActivityAbs, config: AdManager) {
    activity.pendingTag?.let { screen ->
        activity.analytics().sendAdIntStart(screen, config.interstitialId)
    }
}

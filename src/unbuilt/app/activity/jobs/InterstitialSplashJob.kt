package app.activity.jobs

import app.ads.MainViewModel

internal suspend fun ActivityAbs.interstitialSplashJob(config: MainViewModel) {
    // Does nothing when no splash unit is set.
    splashAdUnit?.let { unit ->
        analytics().logSplashAd(unit, config.splashConfigId())
    }
}

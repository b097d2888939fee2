package app.activity.jobs

import app.ads.MainViewModel

internal suspend fun ActivityAbs.interstitialSplashFifthJob(
    config: MainViewModel,
    ratio: Int,
) {
    // Skipped when splashAdUnit is null; logs with fifthConfigId rather than splashConfigId.
    splashAdUnit?.let { unit ->
        analytics().logInterstitialFifth(unit, config.fifthConfigId(), ratio)
    }
}

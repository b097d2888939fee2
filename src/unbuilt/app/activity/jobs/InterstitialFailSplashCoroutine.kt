package app.activity.jobs

import app.ads.MainViewModel

suspend fun interstitialFailSplashCoroutine(activity: ActivityAbs, adConfig: MainViewModel ) {

    // Skips reporting entirely when no ad unit ID is set.
    val unitId: String = activity.adUnitId ?: return

    activity.eventRepository().sendSplashFail(unitId, adConfig.placement())

    // Failures in the detailed report are swallowed; the basic report has already been sent.
    try { activity.eventRepository().sendSplashFailDetails(unitId, adConfig.placement(), adConfig.attempt()) }
    catch (e: Exception){}

}

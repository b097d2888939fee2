/*
 * Sends an interstitial trigger event, then a failure event with the last error code, for the
 * activity's pendingTag; skipped when it is null.
 */
package app.activity.jobs

import ads2.AdManager

suspend fun interstitialFailSplashCoroutine(activity: ActivityAbs, adConfig: AdManager ) {

    val unitId: String = activity.pendingTag ?: return

    activity.eventRepository().sendAdIntTrig(unitId, adConfig.interstitialId)

    try { activity.eventRepository().sendAdIntFail(unitId, adConfig.interstitialId, adConfig.lastErrorCode) }
    catch (e: Exception){}

}

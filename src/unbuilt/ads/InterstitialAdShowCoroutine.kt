/*
 * Reports an interstitial show to analytica with pendingTag and the interstitial id, and does
 * nothing when pendingTag is null.
 */
package ads

import ads2.AdManager

suspend fun InterstitialAdShowCoroutine(activity: BaseActivity, settings: AdManager) {


    return activity.run {
        activity.pendingTag?.let { analytica.trackInterstitialShow(it, settings.getInterstitialId()) }


    }
}

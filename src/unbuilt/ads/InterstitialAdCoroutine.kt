/*
 * Reports an ad request to analytica with the activity's pendingTag and the interstitial id; it
 * throws NullPointerException if pendingTag is null.
 */
package ads

import ads2.AdManager

suspend fun InterstitialAdCoroutine(activity: BaseActivity, settings: AdManager) {

    return activity.run {  analytica.trackAdRequest(activity.pendingTag!!, settings.getInterstitialId())

    }
}

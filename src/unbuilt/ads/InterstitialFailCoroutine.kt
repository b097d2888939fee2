/*
 * Reports a failed interstitial for the pending tag: fetchPending first, then
 * recordInterstitialFail with lastErrorCode.
 */
package ads

import ads2.AdManager

class InterstitialFailCoroutine(
    private val activity: BaseActivity,
    private val adState: AdManager
) {
    suspend fun run() {
        // No pending tag means neither call runs.
        val event = activity.pendingTag ?: return
        activity.analytica.fetchPending(
            event = event,
            adUnitId = adState.interstitialId
        )
        // Only this recording call is guarded, and its exceptions are swallowed.
        try {
            activity.analytica.recordInterstitialFail(
                event = event,
                adUnitId = adState.interstitialId,
                code = adState.lastErrorCode
            )
        } catch (repeated: Exception) {
            // failures while recording are ignored
        }
    }
}

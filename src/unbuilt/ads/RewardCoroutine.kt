/*
 * Logs a "Reward" event carrying the manager's interstitialId to analytica.
 */
package ads

import ads2.AdManager

class RewardCoroutine(
    private val activity: BaseActivity,
    private val adState: AdManager
) {
    suspend fun run() {
        activity.analytica.logEvent("Reward", adState.interstitialId)
    }
}

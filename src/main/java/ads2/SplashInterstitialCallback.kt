/*
 * Handles the first interstitial load by writing the result into the manager's interstitialAd and
 * lastErrorCode, then calling the caller's callback once, on success or failure. Unlike
 * loadInterstitial, it never retries.
 */
package ads2

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Колбэк загрузки межстраничного объявления (Splash). */
class SplashInterstitialCallback(
    private val adManager: AdManagerGoogle,
    private val callback: () -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        adManager.interstitialAd = null
        adManager.lastErrorCode = error.code
        // Invoked before logging, so the caller's flow continues even when no ad loaded.
        callback.invoke()
        Log.d("3201", "requestAdMobSplashInterstitial = ${error.message}")
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        adManager.interstitialAd = ad
        // -1 marks "no error", matching the lastErrorCode convention.
        adManager.lastErrorCode = -1
        callback.invoke()
    }
}

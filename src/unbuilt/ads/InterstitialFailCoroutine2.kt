package ads

import ads2.AdManager

suspend fun BaseActivity.interstitialFailCoroutine2(adState: AdManager) {
    // Nothing is sent without pendingTag. The plain failure always goes out before the coded
    // report is attempted.
    pendingTag?.let {
        analytica.sendInterstitialFail(it, adState.nativeId)
        try {
            val code = adState.lastErrorCode
            analytica.sendInterstitialFailWithCode(it, adState.nativeId, code)
        } catch (e: Exception) {
            // A failure while reporting the error code is ignored.
        }
    }
}

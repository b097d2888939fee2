package ads2

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

/**
 * Only onAdLoaded is forwarded. Load failures and show events are ignored, so callers get no
 * signal for them.
 */
class InterstitialListener(private val onLoadedCallback: () -> Unit): InterstitialAdEventListener {
    override fun onAdLoaded() {
        onLoadedCallback()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {

    }

    override fun onLeftApplication() {

    }

    override fun onReturnedToApplication() {

    }

    override fun onImpression(impressionData: ImpressionData?) {

    }

    override fun onAdDismissed() {

    }

    override fun onAdClicked() {

    }

    override fun onAdShown() {

    }

}

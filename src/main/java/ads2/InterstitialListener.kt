package ads2

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

/**
 * The end of a load is forwarded, loaded or failed (as SplashInterstitialCallback does), so the
 * caller proceeds either way. Show events are ignored.
 */
class InterstitialListener(private val onLoadedCallback: () -> Unit): InterstitialAdEventListener {
    override fun onAdLoaded() {
        onLoadedCallback()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        onLoadedCallback()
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

package adinit

import ads2.AdManagerYandex
import ads2.InterstitialListener
import android.app.Activity
import app.permissions.getScreenWidthDp
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.common.InitializationListener

/**
 * Yandex counterpart of ads2.SplashAdInitListener: once the SDK is up it loads the first
 * interstitial (the callback runs when that load ends), the banner made by loadBanner and the
 * rewarded ad.
 */
class MobileAdsInitListener(
    private val manager: AdManagerYandex,
    private val activity: Activity,
    private val callback: () -> Unit
) : InitializationListener {
    override fun onInitializationCompleted() {
        manager.isBannerLoaded = true
        manager.loadInterstitial(activity)
        manager.interstitialAd?.setInterstitialAdEventListener(InterstitialListener(callback))
        manager.bannerView?.setAdUnitId(manager.bannerId)
        manager.bannerView?.setAdSize(AdSize.stickySize(activity.getScreenWidthDp()))
        // Requested unless both the native and banner hidden flags are set.
        if (!manager.isNativeHidden || !manager.isBannerHidden) {
            manager.bannerView?.loadAd(manager.buildRequest())
        }
        manager.loadRewardedAd(activity)
    }
}

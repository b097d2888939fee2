/*
 * Wraps the Yandex Mobile Ads SDK behind the AdManager interface for banner, interstitial and
 * rewarded ads. initialize stores the remote config state and starts the SDK. Each load method
 * builds a fresh SDK ad object for its unit and requests an ad. Each show method attaches an event
 * listener to the current object, shows it only while ads are enabled, and loads a new ad after
 * dismissal. The calls share the current ad objects, the last error codes (-1 when clear), two
 * hidden flags for the banner and per-format retry delays that start at 1 s and double up to 32 s.
 */
package ads2

import adinit.MobileAdsInitListener
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R

/**
 * The context is used only to read ad unit ids during construction and is not kept; testMode is
 * only reported back through isTestMode.
 */
class AdManagerYandex(
    context: Context,
    private val testMode: Boolean
) : AdManager {

    /**
     * When false, the show methods still attach their listeners but skip show(), and the callback
     * variants call resumeVisibility instead of resetCounter.
     */
    private var adsEnabled = true
    override val bannerId: String = context.getString(R.string.ya_ad_mob_banner_id)
    override val interstitialId: String = context.getString(R.string.ya_ad_mob_inter_id)
    private val rewardedId: String = context.getString(R.string.ya_ad_mob_video_id)
    override val nativeId: String = context.getString(R.string.ya_ad_mob_inter_id)
    override val interstitialRewardId: String = context.getString(R.string.ya_ad_mob_video_id)

    /**
     * Each loadInterstitial replaces this with a new instance, and the show methods act on
     * whichever instance is current; while it is null they attach nothing and show nothing.
     */
    var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null

    var bannerView: BannerAdView? = null
    override var isBannerLoaded = false

    /**
     * A value of -1 means no failure is recorded, either because none has happened or because a
     * later successful load, seen by a listener attached in a show method, reset it.
     */
    private var lastInterstitialError = -1
    private var lastRewardedError = -1

    private var bannerHidden = false
    private var nativeHidden = false

    /**
     * Compared only in isTestRemoteState, so "default" or any other value that is not a test state
     * turns off automatic retries.
     */
    private var remoteConfigState: String = "default"

    /**
     * The next wait before a retry. It doubles after each wait and is reset to 1000 only by an
     * onAdLoaded seen through a retrying listener.
     */
    private var interstitialRetryDelayMs = 1_000L
    private var rewardedRetryDelayMs = 1_000L

    /**
     * Coroutines run on the main dispatcher, so delay suspends without blocking the UI thread, and
     * reloads happen on the main thread.
     */
    private val testScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * rewardId, isRewardedLoaded and isRewardedInterstitialLoaded all refer to the same single
     * rewarded slot.
     */
    override val rewardId get() = rewardedId
    /**
     * Reports the interstitial error; the rewarded error is exposed separately through
     * cachedErrorCode.
     */
    override val lastErrorCode get() = lastInterstitialError

    override val cachedErrorCode get() = lastRewardedError

    override fun isTestMode() = testMode

    override fun hideBanner() {
        bannerView?.setVisibility(View.GONE)
    }

    /**
     * The banner is first forced to GONE and then shown only when both flags are clear. For
     * example, with bannerHidden false and nativeHidden true, it stays GONE.
     */
    override fun updateBannerVisibility() {
        hideBanner()
        bannerView?.setVisibility(if (nativeHidden || bannerHidden) View.GONE else View.VISIBLE)
    }

    /**
     * The value is stored as the hidden flag, so true hides the banner on the next
     * updateBannerVisibility.
     */
    override var isBannerHidden: Boolean
        get() = bannerHidden
        set(hidden) { bannerHidden = hidden }
    /**
     * Like isBannerHidden, this only stores the flag, and it takes effect at the next
     * updateBannerVisibility.
     */
    override var isNativeHidden: Boolean
        get() = nativeHidden
        set(hidden) { nativeHidden = hidden }

    override fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        MobileAds.setUserConsent(enabled)
    }

    /**
     * The remote config is stored before the SDK starts, so later failed loads already know
     * whether to retry.
     */
    override fun initialize(remoteConfig: String, activity: Activity, callback: () -> Unit) {
        remoteConfigState = remoteConfig
        MobileAds.initialize(activity, MobileAdsInitListener(this, activity, callback))
    }

    /**
     * Builds a new request with no targeting on every call; each load uses its own request.
     */
    fun buildRequest() = AdRequest.Builder().build()

    /**
     * The new view replaces any earlier bannerView reference. When container is null the view is
     * created and tracked but never attached to the layout.
     */
    override fun loadBanner(activity: Activity, container: FrameLayout?, onLoaded: () -> Unit, onValue: (Float) -> Unit) {
        val view = BannerAdView(activity)
        bannerView = view
        container?.addView(view)
        bannerView?.setBannerAdEventListener(BannerEventListener(onLoaded, this))
    }

    /**
     * Each call discards the previous InterstitialAd and starts a new load. Listeners attached to
     * the old object do not carry over, so callers must reattach one.
     */
    override fun loadInterstitial(activity: Activity) {
        interstitialAd = InterstitialAd(activity).apply {
            setAdUnitId(interstitialId)
        }
        interstitialAd?.loadAd(buildRequest())
    }

    /**
     * A listener attached here handles both this show and any later load events on the same
     * object. Setting it has no effect on a null interstitialAd.
     */
    override fun showInterstitialSimple(activity: Activity, onValue: (Float) -> Unit, onShown: () -> Unit, onFailed: (Int) -> Unit, onDismissed: () -> Unit) {
        interstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdLoaded() {
                lastInterstitialError = -1
                interstitialRetryDelayMs = 1000L
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                lastInterstitialError = adRequestError.code
                onFailed(adRequestError.code)
                // Retries run at most six times: waits of 1000, 2000, 4000, 8000, 16000 and 32000
                // ms. After the last wait the delay becomes 64000, which fails the check and stops
                // retrying.
                if (isTestRemoteState() && interstitialRetryDelayMs <= 32000L) {
                    // Keeps a reference to this listener so it can be put back on the new
                    // InterstitialAd that loadInterstitial creates.
                    val listener = this
                    testScope.launch {
                        delay(interstitialRetryDelayMs)
                        interstitialRetryDelayMs *= 2
                        loadInterstitial(activity)
                        interstitialAd?.setInterstitialAdEventListener(listener)
                    }
                }
            }

            override fun onAdShown() {
                onShown()
            }

            override fun onAdDismissed() {
                onDismissed()
                // Preloads the next interstitial right after dismissal. The new object has no
                // listener until the next show call attaches one.
                loadInterstitial(activity)
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        })
        if (adsEnabled) interstitialAd?.show()
    }

    /**
     * Same listener logic as showInterstitialSimple. When ads are enabled the caller's counter is
     * reset right after show(); otherwise only resumeVisibility is called.
     */
    override fun showInterstitialWithCallbacks(activity: Activity, onValue: (Float) -> Unit, onDismissed: () -> Unit, onShown: () -> Unit, onFailed: (Int) -> Unit, resetCounter: () -> Unit, resumeVisibility: () -> Unit) {
        interstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdLoaded() {
                lastInterstitialError = -1
                interstitialRetryDelayMs = 1000L
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                lastInterstitialError = adRequestError.code
                onFailed(adRequestError.code)
                if (isTestRemoteState() && interstitialRetryDelayMs <= 32000L) {
                    val listener = this
                    testScope.launch {
                        delay(interstitialRetryDelayMs)
                        interstitialRetryDelayMs *= 2
                        loadInterstitial(activity)
                        interstitialAd?.setInterstitialAdEventListener(listener)
                    }
                }
            }

            override fun onAdShown() {
                onShown()
            }

            override fun onAdDismissed() {
                onDismissed()
                loadInterstitial(activity)
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        })
        if (adsEnabled) {
            interstitialAd?.show()
            resetCounter()
        } else {
            resumeVisibility()
        }
    }

    /**
     * Same as showInterstitialWithCallbacks except that failed loads are never retried and the
     * retry delay is not reset on load.
     */
    override fun showInterstitialAd(activity: Activity, onValue: (Float) -> Unit, onDismissed: () -> Unit, onShown: () -> Unit, onFailed: (Int) -> Unit, resetCounter: () -> Unit, resumeVisibility: () -> Unit) {
        interstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdLoaded() {
                lastInterstitialError = -1
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                lastInterstitialError = adRequestError.code
                onFailed(adRequestError.code)
            }

            override fun onAdShown() {
                onShown()
            }

            override fun onAdDismissed() {
                onDismissed()
                loadInterstitial(activity)
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        })
        if (adsEnabled) {
            interstitialAd?.show()
            resetCounter()
        } else {
            resumeVisibility()
        }
    }

    /**
     * A new RewardedAd replaces the previous one on every call, so isLoaded is read from the new
     * object.
     */
    fun loadRewardedAd(activity: Activity) {
        rewardedAd = RewardedAd(activity).apply {
            setAdUnitId(rewardedId)
        }
        if (rewardedAd?.isLoaded != true) {
            rewardedAd?.loadAd(buildRequest())
        }
    }

    override fun showRewardedAd(activity: Activity, onValue: (Float) -> Unit, onShown: () -> Unit, onDismissed: () -> Unit, onFailed: (Int) -> Unit, onRewardEarned: () -> Unit) {
        rewardedAd?.setRewardedAdEventListener(object : RewardedAdEventListener {
            override fun onAdLoaded() {
                lastRewardedError = -1
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                lastRewardedError = adRequestError.code
                onFailed(adRequestError.code)
            }

            override fun onAdShown() {
                // Clearing the slot makes isRewardedLoaded false from the moment the ad is shown
                // until loadRewardedAd runs after dismissal.
                rewardedAd = null
                onShown()
            }

            override fun onAdDismissed() {
                onDismissed()
                // Loads the next rewarded ad after dismissal, after onDismissed has run.
                loadRewardedAd(activity)
            }

            override fun onRewarded(reward: Reward) {
                onRewardEarned()
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(data: ImpressionData?) {}
        })
        if (adsEnabled) rewardedAd?.show()
    }

    /**
     * Shares the rewarded slot with showRewardedAd. It differs in retrying failed loads in test
     * states and in not resetting lastRewardedError on load.
     */
    override fun showRewardedInterstitialAd(activity: Activity, onValue: (Float) -> Unit, onShown: () -> Unit, onDismissed: () -> Unit, onFailed: (Int) -> Unit, onRewardEarned: () -> Unit) {
        rewardedAd?.setRewardedAdEventListener(object : RewardedAdEventListener {
            override fun onAdLoaded() {
                rewardedRetryDelayMs = 1000L
            }

            // When no retry is scheduled, a failed load records lastRewardedError and calls
            // onFailed.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                // Outside the test states, and once the delay has passed 32000 ms, the failure
                // falls through and is reported.
                if (isTestRemoteState()) {
                    if (rewardedRetryDelayMs <= 32000L) {
                        testScope.launch {
                            delay(rewardedRetryDelayMs)
                            rewardedRetryDelayMs *= 2
                            loadRewardedAd(activity)
                        }
                        // Returning here keeps onFailed from firing while a retry is still
                        // pending.
                        return
                    }
                }
                lastRewardedError = adRequestError.code
                onFailed(adRequestError.code)
            }

            override fun onAdShown() {
                rewardedAd = null
                onShown()
            }

            override fun onAdDismissed() {
                onDismissed()
                loadRewardedAd(activity)
            }

            override fun onRewarded(reward: Reward) {
                onRewardEarned()
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(data: ImpressionData?) {}
        })
        if (adsEnabled) rewardedAd?.show()
    }

    /**
     * These return false both when no ad object exists and when one exists but has not finished
     * loading.
     */
    override val isInterstitialLoaded get() = interstitialAd?.isLoaded == true
    override val isRewardedLoaded get() = rewardedAd?.isLoaded == true
    override val isRewardedInterstitialLoaded get() = rewardedAd?.isLoaded == true

    // Failed loads are retried with a doubling delay only for these remote states
    fun isTestRemoteState(): Boolean {
        return remoteConfigState == "test" || remoteConfigState == "test_win" ||
                remoteConfigState == "test2" || remoteConfigState == "test2_win"
    }

    /**
     * Keeps a reference to its owning manager so that a loaded banner can be hidden through it.
     */
    class BannerEventListener(private val onLoadedCallback: () -> Unit, private val owner: AdManagerYandex): BannerAdEventListener {
        override fun onAdLoaded() {
            onLoadedCallback()
            // The banner is hidden once it loads, right after the caller's callback runs, and
            // becomes visible only through a later updateBannerVisibility with both hidden flags
            // clear.
            owner.hideBanner()
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        }
        override fun onAdClicked() {}
        override fun onLeftApplication() {}
        override fun onReturnedToApplication() {}
        override fun onImpression(impressionData: ImpressionData?) {}
    }
}

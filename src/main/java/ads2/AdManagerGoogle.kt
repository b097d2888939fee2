/*
 * Implements the ad interface on the Google Mobile Ads SDK, keeping at most one loaded
 * interstitial, rewarded and rewarded interstitial ad, plus one banner view, in mutable fields
 * that the show methods read and clear. initialize must run first, since it stores remoteState,
 * and the lazy ad-unit IDs read that value once, on first access. Each show method attaches
 * paid-event and full-screen callbacks to the cached ad, shows it only while ads are enabled, and
 * loads a replacement after dismissal. Load failures record lastErrorCode. In test remote states,
 * failed interstitial loads retry with doubling delays on a main-thread coroutine scope.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R

/**
 * Реализация AdMob.
 */
class AdManagerGoogle(
    private val context: Context,
    private val testMode: Boolean = false,
) : AdManager {

    /**
     * Null means no interstitial is ready. The load callbacks here and in
     * SplashInterstitialCallback set it, and the show methods clear it, some on show and some on
     * dismissal.
     */
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    var rewardedInterstitialAd: com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd? = null
    @JvmField var bannerView: AdView? = null

    /**
     * Starts false, so every request built before setPersonalizedAds(true) carries npa=1.
     */
    private var personalized: Boolean = false
    override var isNativeHidden: Boolean = false
    override var isBannerHidden: Boolean = false
    override var isBannerLoaded: Boolean = false

    /* ================= показываем рекламу? ================= */
    private var isAdEnabled: Boolean = true
    /**
     * Read only by the lazy IDs and isTestRemoteState, and set in initialize.
     */
    private var remoteState: String = "default"

    /**
     * Последний зафиксированный код ошибки загрузки рекламы (AdMob).
     *  -1 означает, что ошибок не было (или был сброс).
     */
    override var lastErrorCode: Int = -1
        get() = field
        set(value) { field = value }

    override var cachedErrorCode: Int = -1

    /* ---- politely retry loading interstitial with backoff ---- */
    private var retryDelayMs       = 1_000L
    var rewardedRetryDelayMs       = 1_000L
    var rewardedAdRetryDelayMs     = 1_000L
    /**
     * The Main dispatcher runs delayed interstitial retries on the UI thread. The shared Job means
     * cancelling this scope also drops any pending retries.
     */
    var scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + Job())

    /**
     * Lazy, so the first read fixes the ID for the object's lifetime, and a read before initialize
     * locks in the default branch. For example, remoteState "test2" picks ad_mob_banner_id_test2,
     * while "test_win" falls through to the default.
     */
    override val bannerId: String by lazy {
        when (remoteState) {
            "test"      -> context.getString(R.string.ad_mob_banner_id_test)
            "test2"     -> context.getString(R.string.ad_mob_banner_id_test2)
            "control"   -> context.getString(R.string.ad_mob_banner_id_control)
            else        -> context.getString(R.string.ad_mob_banner_id)
        }
    }
    override val interstitialId: String by lazy {
        when (remoteState) {
            "test"      -> context.getString(R.string.ad_mob_inter_id_test)
            "test2"     -> context.getString(R.string.ad_mob_inter_id_test2)
            "control"   -> context.getString(R.string.ad_mob_inter_id_control)
            else        -> context.getString(R.string.ad_mob_inter_id)
        }
    }
    /**
     * The keys differ from the other IDs. "test" and "test2" get the default native ID, while
     * "test_win" and "test2_win" get the test ones.
     */
    override val nativeId: String by lazy {
        when (remoteState) {
            "test_win"  -> context.getString(R.string.ad_mob_native_banner_id_test)
            "test2_win" -> context.getString(R.string.ad_mob_native_banner_id_test2)
            "control"   -> context.getString(R.string.ad_mob_native_banner_id_control)
            else        -> context.getString(R.string.ad_mob_native_banner_id)
        }
    }
    /**
     * Covers both key families, so "test" and "test_win" both map to
     * ad_mob_video_rewarded_id_test.
     */
    override val rewardId: String by lazy {
        when (remoteState) {
            "test"      -> context.getString(R.string.ad_mob_video_rewarded_id_test)
            "test2"     -> context.getString(R.string.ad_mob_video_rewarded_id_test2)
            "control"   -> context.getString(R.string.ad_mob_video_rewarded_id_control)
            "test_win"  -> context.getString(R.string.ad_mob_video_rewarded_id_test)
            "test2_win" -> context.getString(R.string.ad_mob_video_rewarded_id_test2)
            else        -> context.getString(R.string.ad_mob_video_rewarded_id)
        }
    }
    /**
     * Uses the same ID in every remote state.
     */
    override val interstitialRewardId: String by lazy {
        context.getString(R.string.ad_mob_inter_reward_id)
    }

    /**
     * Every load in this class builds its request here. The personalized flag at load time decides
     * the request, not the flag at show time.
     */
    fun buildAdRequest(): AdRequest =
        if (personalized) {
            AdRequest.Builder().build()
        } else {
            // For non-personalized requests, the npa=1 extra is attached through AdMobAdapter's
            // network extras bundle.
            AdRequest.Builder()
                .addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    Bundle().apply { putString("npa", "1") }
                )
                .build()
        }

    /**
     * Used only to decide whether failed interstitial loads are retried, so the default and
     * "control" states never retry.
     */
    fun isTestRemoteState(): Boolean =
        when (remoteState) {
            "test2_win",
            "test_win",
            "test",
            "test2" -> true
            else -> false
        }

    /**
     * remoteState is stored before the SDK starts, so IDs first read in onInitComplete match it.
     * Once the SDK is up, SplashAdInitListener loads the first interstitial (onInitComplete runs
     * when that load ends), the banner of loadBanner and the rewarded ads.
     */
    override fun initialize(remoteState: String, activity: Activity, onInitComplete: () -> Unit) {
        this.remoteState = remoteState
        MobileAds.initialize(activity, SplashAdInitListener(this, activity, onInitComplete))
    }

    override fun loadBanner(
        activity: Activity,
        container: FrameLayout?,
        onAdLoaded: () -> Unit,
        onPaidEvent: (value: Float) -> Unit
    ) {
        // Creates a fresh AdView on every call and overwrites bannerView. A view added to a
        // container by an earlier call stays there.
        val view = AdView(activity)
        bannerView = view
        // A null container leaves the view unattached, but its listeners are still set.
        container?.addView(view)
        bannerView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoaded.invoke()
            }
        }
        // valueMicros is in millionths of the currency unit, so 1_500_000 becomes 1.5f.
        bannerView?.setOnPaidEventListener(OnPaidEventListener { bundle ->
            onPaidEvent(bundle.valueMicros / 1_000_000f)
        })
    }

    /**
     * Sets GONE without touching isBannerHidden or isNativeHidden, so a later
     * updateBannerVisibility call can make the banner visible again.
     */
    override fun hideBanner() {
        bannerView?.visibility = View.GONE
    }

    /**
     * Gates only the show calls; loads keep running while ads are disabled.
     */
    override fun setAdsEnabled(enabled: Boolean) { isAdEnabled = enabled }

    /**
     * These report only whether a cached ad object exists. In showInterstitialAd the interstitial
     * stays cached until dismissal, so isInterstitialLoaded is still true while that ad is on
     * screen.
     */
    override val isRewardedInterstitialLoaded: Boolean get() = rewardedInterstitialAd != null
    override val isInterstitialLoaded: Boolean get() = interstitialAd != null
    override val isRewardedLoaded: Boolean get() = rewardedAd != null

    override fun updateBannerVisibility() {
        // Hidden if either flag is set, and visible only when both are false.
        bannerView?.visibility = if (isNativeHidden || isBannerHidden) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun setPersonalizedAds(value: Boolean) {
        personalized = value
    }

    override fun showInterstitialAd(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdDismissedFullScreenContent: () -> Unit,
        onAdShowedFullScreenContent: () -> Unit,
        onAdFailedToShow: (errorCode: Int) -> Unit,
        onAdReady: () -> Unit,
        onAdNotReady: () -> Unit
    ) {
        // Listeners are attached before the null check below, so with no cached ad these safe
        // calls do nothing.
        interstitialAd?.onPaidEventListener = OnPaidEventListener { bundle ->
            onPaidEvent(bundle.valueMicros / 1_000_000f)
        }
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing before the reload keeps isInterstitialLoaded false until the new load
                // succeeds. Unlike the other interstitial show methods, this one clears the ad on
                // dismissal rather than on show.
                interstitialAd = null; onAdDismissedFullScreenContent.invoke(); loadInterstitial(activity)
            }

            override fun onAdShowedFullScreenContent() {
                onAdShowedFullScreenContent.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // The ad stays cached after a failed show, so a later call will try the same ad
                // again.
                onAdFailedToShow(adError.code)
            }
        }
        // When ads are disabled or no interstitial is loaded, nothing is shown and only
        // onAdNotReady fires. Otherwise onAdReady fires right after show() is requested.
        if (isAdEnabled && interstitialAd != null) {
            interstitialAd?.show(activity)
            onAdReady()
        } else {
            onAdNotReady()
        }
    }

    /**
     * Each call starts a new load. A success replaces interstitialAd and resets both the error
     * code and the backoff delay.
     */
    override fun loadInterstitial(activity: Activity) {
        val request = buildAdRequest()
        InterstitialAd.load(activity, interstitialId, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                lastErrorCode = -1
                retryDelayMs  = 1_000L
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                lastErrorCode  = adError.code
                // Retries happen only in test remote states, after delays of 1, 2, 4, 8, 16 and 32
                // seconds. After the 32-second retry the delay becomes 64 seconds and fails the
                // check, so at most six retries follow a first failure. The delay stays at 64
                // seconds, so later failures do not retry until a success resets it.
                if (isTestRemoteState()) {
                    if (retryDelayMs <= 32_000L) {
                        scope.launch {
                            delay(retryDelayMs)
                            // Doubled after the wait, so each wait uses the value from before the
                            // doubling.
                            retryDelayMs *= 2
                            loadInterstitial(activity)
                        }
                    }
                }
            }
        })
    }

    /**
     * Unlike the interstitial paths, this reports nothing when ads are disabled or no rewarded ad
     * is cached; no callback fires at all.
     */
    override fun showRewardedAd(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdShowed: () -> Unit,
        onAdDismissed: () -> Unit,
        onAdFailedToShow: (errorCode: Int) -> Unit,
        onUserEarnedReward: () -> Unit
    ) {
        rewardedAd?.onPaidEventListener = OnPaidEventListener { bundle -> onPaidEvent(bundle.valueMicros / 1_000_000f) }
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // Clearing on show means isRewardedLoaded stays false from display until the reload
            // below succeeds.
            override fun onAdShowedFullScreenContent() { rewardedAd = null; onAdShowed() }
            override fun onAdDismissedFullScreenContent() {
                onAdDismissed()
                // This reload records no error code and has no retry, so a failure leaves
                // rewardedAd null until something else loads one.
                RewardedAd.load(activity, rewardId, buildAdRequest(), object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) { rewardedAd = ad }
                    override fun onAdFailedToLoad(adError: LoadAdError) { rewardedAd = null }
                })
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) { onAdFailedToShow(adError.code) }
        }
        if (isAdEnabled) {
            // The lambda is the SDK's reward listener. The reward item it receives is ignored, and
            // only onUserEarnedReward fires.
            rewardedAd?.show(activity) { onUserEarnedReward() }
        }
    }

    /**
     * Clears the cached ad on show and reloads on dismissal. It has no ready or not-ready
     * callbacks, so nothing tells the caller when no ad was shown.
     */
    override fun showInterstitialSimple(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdShowed: () -> Unit,
        onAdFailedToShow: (errorCode: Int) -> Unit,
        onAdDismissed: () -> Unit
    ) {
        interstitialAd?.onPaidEventListener = OnPaidEventListener { bundle -> onPaidEvent(bundle.valueMicros / 1_000_000f) }
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { interstitialAd = null; onAdShowed() }
            override fun onAdDismissedFullScreenContent() {
                onAdDismissed()
                loadInterstitial(activity)
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) { onAdFailedToShow(adError.code) }
        }
        if (isAdEnabled) {
            interstitialAd?.show(activity)
        }
    }

    /**
     * Same ready and not-ready contract as showInterstitialAd, but the cached ad is cleared as
     * soon as it shows.
     */
    override fun showInterstitialWithCallbacks(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdDismissedFullScreenContent: () -> Unit,
        onAdShowedFullScreenContent: () -> Unit,
        onAdFailedToShowFullScreenContent: (errorCode: Int) -> Unit,
        onAdReady: () -> Unit,
        onAdNotReady: () -> Unit
    ) {
        interstitialAd?.onPaidEventListener = OnPaidEventListener { bundle ->
            onPaidEvent(bundle.valueMicros / 1_000_000f)
        }
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdDismissedFullScreenContent.invoke()
                loadInterstitial(activity)
            }

            override fun onAdShowedFullScreenContent() {
                interstitialAd = null
                onAdShowedFullScreenContent.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdFailedToShowFullScreenContent.invoke(adError.code)
            }
        }
        if (isAdEnabled && interstitialAd != null) {
            interstitialAd?.show(activity)
            onAdReady()
        } else {
            onAdNotReady()
        }
    }

    /**
     * Mirrors showRewardedAd for the rewarded interstitial, reloading with interstitialRewardId
     * after dismissal and likewise firing nothing when no ad is shown.
     */
    override fun showRewardedInterstitialAd(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdShowed: () -> Unit,
        onAdDismissed: () -> Unit,
        onAdFailedToShow: (errorCode: Int) -> Unit,
        onUserEarnedReward: () -> Unit
    ) {
        rewardedInterstitialAd?.onPaidEventListener = OnPaidEventListener { bundle -> onPaidEvent(bundle.valueMicros / 1_000_000f) }
        rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { rewardedInterstitialAd = null; onAdShowed() }
            override fun onAdDismissedFullScreenContent() {
                onAdDismissed()
                com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd.load(
                    activity,
                    interstitialRewardId,
                    buildAdRequest(),
                    object : com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd) {
                            rewardedInterstitialAd = ad
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            rewardedInterstitialAd = null
                        }
                    }
                )
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdFailedToShow(adError.code)
            }
        }
        if (isAdEnabled) {
            rewardedInterstitialAd?.show(activity) { onUserEarnedReward() }
        }
    }

    /**
     * Returns the constructor flag, which is separate from the remote state that isTestRemoteState
     * checks.
     */
    override fun isTestMode(): Boolean = testMode
}

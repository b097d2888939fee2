/*
 * Once the ads SDK reports initialization complete, starts all ad loads for one activity through
 * the AdManagerGoogle host. It loads an interstitial that is handed the splash-loaded callback,
 * sizes and loads the host's banner view, then loads a rewarded ad and a rewarded interstitial.
 * Each request gets a new AdRequest from the host.
 */
package ads2;

import android.app.Activity;
import android.view.View;

import app.permissions.ViewExtensionsKtKt;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.functions.Function0;

public final class SplashAdInitListener implements OnInitializationCompleteListener {
    public final Activity activity;
    public final AdManagerGoogle host;
    public final Function0 onAdSplashLoaded;

    public SplashAdInitListener(AdManagerGoogle adManagerGoogle, Activity activity, Function0 unitCallback) {
        this.host = adManagerGoogle;
        this.activity = activity;
        this.onAdSplashLoaded = unitCallback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        AdManagerGoogle manager = this.host;
        Activity activity = this.activity;
        Function0 onAdSplashLoaded = this.onAdSplashLoaded;
        // The host's banner-loaded flag is set as soon as initialization finishes, before any ad
        // request has returned.
        manager.setBannerLoaded(true);
        // The splash callback travels only with the interstitial load, so the splash flow depends
        // on that result alone.
        InterstitialAd.load(activity, manager.getInterstitialId(), manager.buildAdRequest(), new SplashInterstitialCallback(manager, onAdSplashLoaded));
        // An IllegalStateException from the banner setup is printed and swallowed, so the rewarded
        // loads below still run.
        try {
            // The adaptive anchored size is computed for the current orientation from the screen
            // width in dp.
            AdSize adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, ViewExtensionsKtKt.getScreenWidthDp(activity));
            BaseAdView baseAdView = manager.bannerView;
            if (baseAdView != null) {
                baseAdView.setAdSize(adaptiveAdSize);
            }
            BaseAdView adUnitBanner = manager.bannerView;
            if (adUnitBanner != null) {
                adUnitBanner.setAdUnitId(manager.getBannerId());
            }
            // The banner is requested unless both the native and banner hidden flags are set.
            if (!manager.isNativeHidden() || !manager.isBannerHidden()) {
                BaseAdView baseAdView2 = manager.bannerView;
                if (baseAdView2 != null) {
                    baseAdView2.loadAd(manager.buildAdRequest());
                }
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
        // The value 8 is View.GONE. The banner is hidden whether or not its load was issued, and a
        // load already issued keeps running.
        View view = manager.bannerView;
        if (view != null) {
            view.setVisibility(8);
        }
        // These two loads run outside the try block, so a banner failure cannot skip them. Their
        // callbacks get the host and activity rather than the splash callback.
        RewardedAd.load(activity, manager.getRewardId(), manager.buildAdRequest(), new RewardedLoadCallback(manager, activity));
        RewardedInterstitialAd.load(activity, manager.getInterstitialRewardId(), manager.buildAdRequest(), new InterstitialRewardLoadCallback(manager, activity));
    }
}

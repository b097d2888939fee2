// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads, the pre-6 single-object API), which the registry
// does not serve (and no ad network is reachable here): the SDK entry point. Only
// the members the app calls; it serves blank ads, so starting it only reports that it is ready.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static boolean userConsent;

    private MobileAds() {
    }

    /** Reports the start as complete on the main looper. */
    public static void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
        }
    }

    /** Whether the user agreed to personalized ads; blank ads are the same either way. */
    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }
}

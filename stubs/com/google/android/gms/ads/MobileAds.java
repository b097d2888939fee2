// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve at the
// API the code calls (and no ad network is reachable here): the SDK entry point. Only the
// members the app calls; it serves blank ads, so starting it only reports that it is ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /** Reports the start as complete on the main looper, as the SDK does once its adapters are up. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}

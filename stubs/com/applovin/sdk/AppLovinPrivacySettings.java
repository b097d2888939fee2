// Stand-in for AppLovin's SDK (com.applovin.sdk), which the registry does not serve: only the
// member the app calls. It keeps the user's consent for the ad mediation to read.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {

    private static volatile boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean isUserConsentSet, Context context) {
        hasUserConsent = isUserConsentSet;
    }
}

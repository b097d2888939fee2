// Stand-in for the MyTracker SDK's MyTracker (com.my.tracker), which the registry does not serve:
// SoundApp calls getTrackerConfig() and initTracker(key, application), AnalyticsImpl trackEvent(name)
// and trackEvent(name, params), PurchasesUpdateListener onPurchasesUpdated(code, purchases). Nothing is sent anywhere.
package com.my.tracker;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public final class MyTracker {

    private static final String TAG = "MyTracker";
    private static final MyTrackerConfig CONFIG = new MyTrackerConfig();
    private static String trackerId;

    private MyTracker() {
    }

    public static MyTrackerConfig getTrackerConfig() {
        return CONFIG;
    }

    /** Starts the tracker once, with the given SDK key; an empty key leaves it off. */
    public static synchronized void initTracker(String sdkKey, Application application) {
        if (TextUtils.isEmpty(sdkKey)) {
            Log.e(TAG, "SDK key is empty, the tracker is not started");
            return;
        }
        if (trackerId != null) {
            Log.w(TAG, "The tracker is already started");
            return;
        }
        trackerId = sdkKey;
        Log.i(TAG, "Tracker started for " + application.getPackageName() + " with " + CONFIG);
    }

    /** Tracks a custom event; it goes to the log once the tracker is started. */
    public static void trackEvent(String name) {
        trackEvent(name, null);
    }

    /** Tracks a custom event with its parameters. */
    public static void trackEvent(String name, Map<String, String> eventParams) {
        if (trackerId == null) {
            Log.w(TAG, "The tracker is not started, event " + name + " is dropped");
            return;
        }
        Log.v(TAG, "Event " + name + " " + eventParams);
    }

    /** Tracks a Play Billing purchase update (response code and purchases), as trackEvent does. */
    public static void onPurchasesUpdated(int responseCode, java.util.List<?> purchases) {
        trackEvent("purchases_updated_" + responseCode, null);
        if (trackerId != null && purchases != null) Log.v(TAG, "Purchases " + purchases.size());
    }
}

// Stand-in for Flurry Analytics' FlurryAgent (com.flurry.android), which the registry does not serve:
// AnalyticsImpl calls logEvent(eventId, parameters) and UserProperties.add(name, value). Nothing is
// sent anywhere: events go to the log, user properties are kept in memory.
package com.flurry.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    /** Logs a custom event with its parameters; a null event id is refused. */
    public static void logEvent(String eventId, Map<String, String> parameters) {
        if (eventId == null) {
            Log.e(TAG, "String eventId passed to logEvent was null.");
            return;
        }
        Log.v(TAG, "Event " + eventId + " " + parameters);
    }

    public static final class UserProperties {

        private static final Map<String, List<String>> VALUES = new HashMap<>();

        private UserProperties() {
        }

        /** Adds a value to the named user property. */
        public static synchronized void add(String propertyName, String propertyValue) {
            List<String> values = VALUES.get(propertyName);
            if (values == null) {
                values = new ArrayList<>();
                VALUES.put(propertyName, values);
            }
            values.add(propertyValue);
        }
    }
}

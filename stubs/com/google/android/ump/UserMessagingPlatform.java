// Stand-in for Google UMP's UserMessagingPlatform (com.google.android.ump), which the registry does not
// serve. There is no consent service here: an update finds that no consent is required (status
// NOT_REQUIRED, kept in the app's preferences) and reports success on the main thread; no form is ever
// needed, so loadAndShowConsentFormIfRequired reports the form as dismissed without error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onDismissed) {
        // The status is never REQUIRED here (see above), so no form is shown.
        onDismissed.onConsentFormDismissed(null);
    }

    private static final class StoredConsentInformation implements ConsentInformation {

        private static final String PREFS = "com.google.android.ump";
        private static final String KEY_STATUS = "consent_status";

        private final SharedPreferences prefs;

        StoredConsentInformation(Context context) {
            this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                prefs.edit().putInt(KEY_STATUS, ConsentStatus.NOT_REQUIRED).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public void reset() {
            prefs.edit().remove(KEY_STATUS).apply();
        }
    }
}

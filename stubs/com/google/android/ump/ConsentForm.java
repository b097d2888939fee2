// Stand-in for Google UMP's ConsentForm (com.google.android.ump), which the registry does not serve: the
// app's ConsentLoadListener is the listener called when the consent form is done with.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** Called with null when no form was needed or the form was closed; else with the error. */
        void onConsentFormDismissed(FormError formError);
    }
}

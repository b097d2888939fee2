/*
 * Handles the end of a consent request from the Google UMP SDK. It runs both when the form is
 * dismissed and when the consent info update fails. In each case it logs any error and then grants
 * consent in both the AppLovin and IronSource SDKs. The constructor chosen fixes actionId, which
 * tells onConsentFormDismissed how to cast target and which Context to hand to AppLovin.
 */
package app.clicklisteners;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.ironsource.mediationsdk.IronSource;

import kotlin.jvm.internal.Intrinsics;

import ru.solritia.findphonebywhistle.view.activity.MainActivity;

public final class ConsentLoadListener implements ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    // 0 when created for the settings screen, 1 for a MainActivity
    public final int actionId;
    public final Object target;

    public ConsentLoadListener(Fragment settingsFragment) {
        this.actionId = 0;
        this.target = settingsFragment;
    }

    public ConsentLoadListener(MainActivity mainActivity) {
        this.actionId = 1;
        this.target = mainActivity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // A failure goes through the dismissal path, so both outcomes log and set consent in the
        // same way.
        onConsentFormDismissed(error);
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // Both branches set consent to true whatever the error. This includes a null error, which
        // logs as "null , null".
        switch (this.actionId) {
            case 0:
                Fragment settingsFragment = (Fragment) this.target;
                // Throws if target is null. The cast above already requires target to be a
                // Fragment, which only the Fragment constructor provides for actionId 0.
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Integer errorCode = error != null ? Integer.valueOf(error.getErrorCode()) : null;
                String message = error != null ? error.getMessage() : null;
                Log.w("GDPR Load", errorCode + " , " + message);
                // requireContext throws if the fragment is no longer attached, and consent is then
                // not set in either SDK.
                AppLovinPrivacySettings.setHasUserConsent(true, settingsFragment.requireContext());
                IronSource.setConsent(true);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                int defaultDestination = MainActivity.DEFAULT_DESTINATION;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Integer errorCode2 = error != null ? Integer.valueOf(error.getErrorCode()) : null;
                String message2 = error != null ? error.getMessage() : null;
                Log.w("GDPR Load", errorCode2 + " , " + message2);
                // The activity itself serves as the Context here, so no attachment check is
                // involved.
                AppLovinPrivacySettings.setHasUserConsent(true, mainActivity);
                IronSource.setConsent(true);
                return;
        }
    }
}

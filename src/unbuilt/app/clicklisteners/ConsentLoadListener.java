package app.clicklisteners;

import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.ironsource.mediationsdk.IronSource;

import ru.solritia.findphonebywhistle.view.SettingsFragment;
import ru.solritia.findphonebywhistle.view.activity.MainActivity;

public final class ConsentLoadListener implements tb.b_2.a_2 {
    // 0 when created for a SettingsFragment, 1 for a MainActivity
    public final int actionId;
    public final Object target;

    public ConsentLoadListener(SettingsFragment settingsFragment) {
        this.actionId = 0;
        this.target = settingsFragment;
    }

    public ConsentLoadListener(MainActivity mainActivity) {
        this.actionId = 1;
        this.target = mainActivity;
    }

    @Override
    public final void a(tb.e_2 error) {
        switch (this.actionId) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int defaultFlag = SettingsFragment.DEFAULT_FLAG;
                y7.c_2.h(settingsFragment, "this$0");
                Integer errorCode = error != null ? Integer.valueOf(error.a) : null;
                String message = error != null ? error.b : null;
                Log.w("GDPR Load", errorCode + " , " + message);
                AppLovinPrivacySettings.setHasUserConsent(true, settingsFragment.requireContext());
                IronSource.setConsent(true);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                int defaultDestination = MainActivity.DEFAULT_DESTINATION;
                y7.c_2.h(mainActivity, "this$0");
                Integer errorCode2 = error != null ? Integer.valueOf(error.a) : null;
                String message2 = error != null ? error.b : null;
                Log.w("GDPR Load", errorCode2 + " , " + message2);
                AppLovinPrivacySettings.setHasUserConsent(true, mainActivity);
                IronSource.setConsent(true);
                return;
        }
    }
}

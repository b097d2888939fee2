package app.activity.jobs;

import com.google.android.material.navigation.NavigationBarView;

import ru.solritia.findphonebywhistle.view.activity.MainActivity;

import app.clicklisteners.ConsentLoadListener;

import checks.NullChecks;

import consent.ConsentForms;
import consent.ConsentInfo;

public final class ConsentInfoListener implements ConsentInfo.UpdateSuccessListener, NavigationBarView.c_2 {

    public final MainActivity activity;

    // Constructors
    public ConsentInfoListener(final MainActivity activity, final int kind) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {

        final MainActivity activity = this.activity;
        final int destination = MainActivity.DEFAULT_DESTINATION;
        NullChecks.checkParameter(activity, "this$0");
        // The consent form is loaded only after the consent information update succeeds.
        ConsentForms.load(activity, new ConsentLoadListener(activity));
    }
}

/*
 * Serves as both a consent-update listener and a bottom-navigation listener for the main activity.
 * When consent information has been refreshed, it asks the User Messaging Platform to load and
 * show the consent form, passing a ConsentLoadListener tied to the same activity. When a
 * navigation item is picked, it hands the item's title and id to the activity.
 */
package app.activity.jobs;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import ru.solritia.findphonebywhistle.view.activity.MainActivity;

import app.clicklisteners.ConsentLoadListener;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, NavigationBarView.OnItemSelectedListener {

    /**
     * 0 listens for the consent information update, 1 for the bottom navigation's item selection.
     */
    public final int kind;
    public final MainActivity activity;

    // Constructors
    public ConsentInfoListener(final MainActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {

        final MainActivity activity = this.activity;
        final int destination = MainActivity.DEFAULT_DESTINATION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The platform shows the form only when it is required, so this call can finish without
        // showing anything.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentLoadListener(activity));
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {

        // The item's title says which screen it is; its id is the destination's id.
        this.activity.onDestinationSelected(String.valueOf(item.getTitle()), item.getItemId());
        // Returning true makes the navigation bar show the tapped item as selected.
        return true;
    }
}

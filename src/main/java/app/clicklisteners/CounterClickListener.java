/*
 * Click listener that counts taps in the shared ActivityAbs navCount and keeps no state of its own
 * per object.
 */
package app.clicklisteners;

import android.view.View;

import app.activity.jobs.ActivityAbs;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

public final class CounterClickListener implements View.OnClickListener {
    /**
     * A stateless shared instance; each click only increments ActivityAbs.navCount.
     */
    public static final CounterClickListener INSTANCE = new CounterClickListener();

    @Override
    public final void onClick(View view) {
        int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
        // Reads navCount and writes it back plus one, so a count of 4 becomes 5 after one click.
        ActivityAbs.Companion.setNavCount(ActivityAbs.Companion.getNavCount() + 1);
    }
}

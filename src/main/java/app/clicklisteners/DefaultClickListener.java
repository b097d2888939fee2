/*
 * Click listener whose behaviour is fixed by kind when it is built: kind 0 does nothing, and every
 * other kind adds one to ActivityAbs navCount.
 */
package app.clicklisteners;

import android.view.View;

import app.activity.jobs.ActivityAbs;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

public final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener INSTANCE_ONE = new DefaultClickListener(1);
    public static final DefaultClickListener INSTANCE_ZERO = new DefaultClickListener(0);
    /**
     * Final and set only in the constructor. INSTANCE_ZERO and INSTANCE_ONE cover the two
     * behaviours, and any value other than 0 acts like 1.
     */
    public final int kind;

    public DefaultClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int viewType = ContactViewHolder.VIEW_TYPE;
                return;
            }
            default: {
                int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
                ActivityAbs.Companion.setNavCount(ActivityAbs.Companion.getNavCount() + 1);
                return;
            }
        }
    }
}

/*
 * A stateless click listener, shared through INSTANCE, whose only effect is to add one to the
 * static BaseActivity.navCount on each click.
 */
package app.ui;

import android.view.View;

import ads.BaseActivity;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

public final class PrivacyPolicyCounterClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the class has no fields.
     */
    public static final PrivacyPolicyCounterClickListener INSTANCE = new PrivacyPolicyCounterClickListener();

    @Override
    public final void onClick(View view) {
        int i = PrivacyPolicyFragment.ZERO;
        BaseActivity.navCount++;
    }
}

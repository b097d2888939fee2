/*
 * Handles the two buttons of IncomingCallFragment. Both call stopAlerts first. Action 0 then
 * closes the host activity, and any other action replaces the root container with a
 * ButtonPressState built from the caller's name, number and photo URI.
 */
package app.clicklisteners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import ru.solritia.findphonebywhistle.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final IncomingCallFragment fragment;
    public final int action;

    public NavigationClickListener(IncomingCallFragment incomingCallFragment, int action) {
        this.action = action;
        this.fragment = incomingCallFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                IncomingCallFragment fragment = this.fragment;
                fragment.stopAlerts();
                Activity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so in that case finish
                // is skipped instead of throwing.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                IncomingCallFragment fragment = this.fragment;
                fragment.stopAlerts();
                FragmentTransaction beginTransaction = fragment.getParentFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.root, new ButtonPressState(fragment.getCallerName(), fragment.getCallerNumber(), fragment.getPhotoUri()));
                // Adding to the back stack lets Back return to IncomingCallFragment. commit is
                // asynchronous, so the swap happens on a later pass of the main thread.
                beginTransaction.addToBackStack(null);
                beginTransaction.commit();
                return;
            }
        }
    }
}

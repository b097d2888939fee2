/*
 * When run, hides the window's status bar background view by setting it to GONE.
 */
package ad.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class HideStatusBarRunnable implements Runnable {

    public final TTBaseVideoActivity activity;

    public HideStatusBarRunnable(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The lookup yields null when the decor view has no such view, so the resulting exception
        // is swallowed and nothing changes.
        try {
            activity.getWindow().getDecorView().findViewById(android.R.id.statusBarBackground).setVisibility(View.GONE);
        } catch (Exception unused) {
        }
    }
}

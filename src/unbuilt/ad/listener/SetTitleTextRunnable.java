/*
 * When run, sets the video landing page's title view B to the given text.
 */
package ad.listener;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

public class SetTitleTextRunnable implements Runnable {
    public final TTVideoLandingPageActivity activity;
    public final String title;
    public SetTitleTextRunnable(TTVideoLandingPageActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }
    @Override
    public void run() {
        // Skipped if the view is missing or the activity is finishing, since the runnable can run
        // later than it was created.
        if (activity.B != null && !activity.isFinishing()) {
            activity.B.setText(title);
        }
    }
}

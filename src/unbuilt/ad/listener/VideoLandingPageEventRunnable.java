/*
 * When run, passes the video landing page activity's c object and the stored index to
 * LandingPageViews.update, so the update happens only when the runnable executes.
 */
package ad.listener;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import ui.LandingPageViews;

public class VideoLandingPageEventRunnable implements Runnable {
    public final TTVideoLandingPageActivity activity;
    public final int index;
    public VideoLandingPageEventRunnable(TTVideoLandingPageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
    @Override
    public void run() {
        LandingPageViews.update(activity.c, index);
    }
}

/*
 * Closes the playable landing page. It notifies the optional stats tracker, reports a
 * playable_close event through the activity's static c helper, then finishes the activity.
 */
package ad.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import stats.PlayableStats;

public class PlayableCloseClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;
    public PlayableCloseClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        PlayableStats stats = activity.F;
        // Stats may be absent; the close still goes through without them.
        if (stats != null) {
            stats.onClose();
        }
        TTPlayableLandingPageActivity.c(activity, "playable_close");
        activity.finish();
    }
}

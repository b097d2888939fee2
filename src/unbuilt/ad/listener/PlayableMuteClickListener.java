/*
 * Toggles mute on the playable page. It flips the activity's E flag, passes the new value to its d
 * method, and pushes it to the playable controller when one exists.
 */
package ad.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import playable.PlayableController;

public class PlayableMuteClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;
    public PlayableMuteClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        TTPlayableLandingPageActivity playableLandingPageActivity = activity;
        // toggles the stored mute state and applies the new value
        playableLandingPageActivity.d(playableLandingPageActivity.E ^= true);
        TTPlayableLandingPageActivity currentActivity = activity;
        PlayableController controller = currentActivity.C;
        // Without a controller only the activity's own state changes. The controller reads E after
        // the flip, so both receive the same value.
        if (controller != null) {
            controller.setMuted(currentActivity.E);
        }
    }
}

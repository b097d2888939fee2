/*
 * Relays a click on this view by calling performClick on the k view held by the activity's n
 * object, so both views share one click path.
 */
package ad.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class VideoActionClickListener implements View.OnClickListener {
    public final TTBaseVideoActivity activity;

    public VideoActionClickListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.n.k.performClick();
    }
}

/*
 * Supplies click listeners with the current video progress by reading s from the activity's r
 * object each time it is asked.
 */
package ad.listener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import interaction.AdClickListener;

public class VideoProgressProvider implements AdClickListener.ProgressSource {
    public final TTBaseVideoActivity activity;
    public VideoProgressProvider(TTBaseVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public long getVideoProgress() {
        return activity.r.s();
    }
}

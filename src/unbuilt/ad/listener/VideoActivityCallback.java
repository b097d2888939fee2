/*
 * Ties a VideoStateCallback to its base video activity, holding the activity reference given at
 * construction.
 */
package ad.listener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import callback.VideoStateCallback;

public class VideoActivityCallback implements VideoStateCallback {
    public final TTBaseVideoActivity activity;
    public VideoActivityCallback(TTBaseVideoActivity activity) {
        this.activity = activity;
    }
}

/*
 * Connects an EndCardManager.Callback to its base video activity, keeping the activity reference
 * given at construction.
 */
package ad.listener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import endcard.EndCardManager;

public class VideoEndCardCallback implements EndCardManager.Callback {
    public final TTBaseVideoActivity activity;
    public VideoEndCardCallback(TTBaseVideoActivity activity) {
        this.activity = activity;
    }
}

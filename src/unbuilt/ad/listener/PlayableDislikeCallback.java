/*
 * Receives the dislike dialog's outcome for the playable page. Only a selection is acted on;
 * cancel and refuse leave the page untouched.
 */
package ad.listener;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.common.TTAdDislikeToast;

import toast.ToastMessages;

public class PlayableDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TTPlayableLandingPageActivity activity;
    public PlayableDislikeCallback(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSelected(int position, String value) {
        // A non-empty value counts as a choice. The k flag limits the thanks toast to the first
        // choice, and PlayableDislikeClickListener reads the same flag to show the repeat tip
        // instead of reopening the dialog.
        if (!activity.k.get() && !TextUtils.isEmpty(value)) {
            activity.k.set(true);
            TTAdDislikeToast dislikeToast = activity.j;
            if (dislikeToast != null) {
                dislikeToast.a(ToastMessages.thanksTip);
            }
        }
    }
    @Override
    public void onCancel() {
    }
    @Override
    public void onRefuse() {
    }
}

/*
 * Opens the dislike dialog on the playable page. The dislike window and the toast view are created
 * on first use and reused on later clicks. Once a reason has been picked (the k flag, set by
 * PlayableDislikeCallback), further clicks only show a repeat tip.
 */
package ad.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.common.TTAdDislikeToast;

import dislike.DislikeWindow;
import model.AdMaterial;
import toast.ToastMessages;

public class PlayableDislikeClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;
    public PlayableDislikeClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Does nothing without ad material or while the activity is finishing.
        if (activity.w != null && !activity.isFinishing()) {
            if (activity.k.get()) {
                TTAdDislikeToast dislikeToast = activity.j;
                if (dislikeToast != null) {
                    dislikeToast.a(ToastMessages.repeatTip);
                    return;
                }
                return;
            }
            // The toast view is created only together with the first window. It is added to the
            // content frame so it can show above the page.
            if (activity.i == null) {
                AdMaterial material = activity.w;
                if (material != null) {
                    activity.i = new DislikeWindow(activity, material.dislikeInfo, material.dislikeTag);
                }
                if (activity.j == null) {
                    activity.j = new TTAdDislikeToast(activity);
                    ((FrameLayout) activity.findViewById(android.R.id.content)).addView(activity.j);
                }
            }
            // A fresh callback is attached on every click before the dialog is shown.
            activity.i.setDislikeInteractionCallback(new PlayableDislikeCallback(activity));
            TTAdDislike dislike = activity.i;
            if (dislike != null) {
                dislike.showDislikeDialog();
            }
        }
    }
}

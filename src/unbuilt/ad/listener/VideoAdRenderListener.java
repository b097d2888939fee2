/*
 * Handles render results for a video ad activity. On failure it marks the end card rendered, logs
 * the code and posts a call to the activity's z method on the main looper. On success it marks the
 * end card rendered and, for express rendering, paints the container black and attaches the
 * overlay. Both paths end with the activity's static F helper; the show, click and dismiss
 * callbacks are ignored.
 */
package ad.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;

import endcard.EndCardManager;
import log.Logger;
import model.AdMaterial;
import model.MaterialUtils;
import overlay.VideoOverlay;
import render.RenderController;

public class VideoAdRenderListener implements PAGBannerAdWrapperListener {

    public final TTBaseVideoActivity activity;

    public VideoAdRenderListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        AdMaterial material = activity.d_4;
        // A null material, or one with a custom end card, skips the end card refresh.
        if (material != null && !material.hasCustomEndCard()) {
            EndCardManager endCard = activity.t;
            endCard.rendered = true;
            endCard.refresh();
        }
        Logger.info("TTBaseVideoActivity", "onRenderFail、、、code:" + code);
        RenderController renderController = activity.q;
        // The handler is created lazily on the main looper, so z runs on the main thread wherever
        // the failure is reported from.
        if (renderController.handler == null) {
            renderController.handler = new Handler(Looper.getMainLooper());
        }
        renderController.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.z(false, false, false);
            }
        });
        TTBaseVideoActivity.F(activity);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Skipped materials return before anything runs, including F, unlike the failure path.
        if (MaterialUtils.isRenderSkipped(activity.d_4)) {
            return;
        }
        if (activity.d_4 != null && !activity.d_4.hasCustomEndCard()) {
            if (activity.q.isExpress()) {
                activity.B(true);
            }
            activity.D(8);
            EndCardManager endCard = activity.t;
            endCard.rendered = true;
            endCard.refresh();
            if (activity.q.isExpress()) {
                // The ARGB value -16777216 is opaque black.
                activity.q.getContainer().setBackgroundColor(-16777216);
                TTBaseVideoActivity videoActivity = activity;
                VideoOverlay overlay = videoActivity.W;
                if (overlay != null) {
                    // The overlay is attached to the p view of the activity's n object only when
                    // an overlay exists.
                    overlay.attach(videoActivity.n.p);
                }
            } else {
                TTBaseVideoActivity videoActivity = activity;
                // In the non-express case, X is set only when end card info exists and the
                // activity's q() check returns true.
                if (!(videoActivity.d_4.endCardInfo == null || !videoActivity.q())) {
                    activity.X = true;
                }
            }
        }
        // r and F run on every success that was not skipped, whether or not an end card was
        // refreshed.
        activity.r();
        TTBaseVideoActivity.F(activity);
    }
}

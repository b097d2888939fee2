/*
 * Click listener that reports clicks on a video ad. It hands the click coordinates, touches and
 * the parent's click extras to the activity's static x helper, then reports event 9 for the ad
 * material.
 */
package ad.listener;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import interaction.ClickListener;
import interaction.ReportClickListener;
import log.Logger;
import model.AdMaterial;
import report.EventReporter;

public class VideoClickReportView extends ReportClickListener {
    public final TTBaseVideoActivity activity;
    public VideoClickReportView(TTBaseVideoActivity activity, Context context, AdMaterial material, String tag, int source) {
        super(context, material, tag, source);
        this.activity = activity;
    }
    @Override
    public void onClickLayout(View view,
                                 float x, float y, float rawX, float rawY,
                                 SparseArray<ClickListener.TouchInfo> touches, boolean fromUser) {
        // A failure in x is logged and does not stop the event report below.
        try {
            TTBaseVideoActivity.x(activity,
                    view, x, y, rawX, rawY, touches, clickExtra, clickInfo, clickSource);
        } catch (Exception e) {
            Logger.error("TTBaseVideoActivity", "onClickReport error :" + e.getMessage());
        }
        // The base onClickLayout is not called here, and fromUser has no effect on what is
        // reported.
        EventReporter.report(activity.d_4, 9);
    }
}

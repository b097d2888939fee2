/*
 * Express click listener that runs the base express click handling and then forwards the click to
 * the activity's onRewardBarClick.
 */
package ad.listener;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import click.ExpressClickListener;
import interaction.ClickListener;
import model.AdMaterial;

public class VideoClickView extends ExpressClickListener {
    public final TTBaseVideoActivity activity;
    public VideoClickView(TTBaseVideoActivity activity, Context context, AdMaterial material, String tag, int source) {
        super(context, material, tag, source);
        this.activity = activity;
    }
    @Override
    public void onClickLayout(View view, float x, float y, float rawX, float rawY, SparseArray<ClickListener.TouchInfo> touches, boolean fromUser) {
        super.onClickLayout(view, x, y, rawX, rawY, touches, fromUser);
        // There is no shouldHandle filter here, unlike RewardBarClickView, so every click reaches
        // the activity after the base handling.
        activity.onRewardBarClick(view);
    }
}

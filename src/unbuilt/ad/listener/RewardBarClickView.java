/*
 * Click listener for the reward video's bar. After the base bar click handling, it forwards the
 * click to the activity's onRewardBarClick when shouldHandle accepts the view and the fromUser
 * value.
 */
package ad.listener;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import click.BarClickListener;
import interaction.ClickListener;
import model.AdMaterial;

public class RewardBarClickView extends BarClickListener {
    public final TTBaseVideoActivity activity;
    public RewardBarClickView(TTBaseVideoActivity activity, Context context, AdMaterial material, String tag, int source) {
        super(context, material, tag, source);
        this.activity = activity;
    }
    @Override
    public void onClickLayout(View view, float x, float y, float rawX, float rawY, SparseArray<ClickListener.TouchInfo> touches, boolean fromUser) {
        super.onClickLayout(view, x, y, rawX, rawY, touches, fromUser);
        // The base handling runs first in every case; the filter only decides whether the activity
        // is told as well.
        if (!shouldHandle(view, fromUser)) {
            return;
        }
        activity.onRewardBarClick(view);
    }
}

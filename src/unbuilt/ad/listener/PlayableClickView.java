/*
 * Click listener for the playable landing page. After the base click handling, it sets the
 * activity's y and z flags and reports a click_playable_download_button_loading event that carries
 * the playable URL.
 */
package ad.listener;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.c_2;

import java.util.HashMap;

import interaction.AdClickListener;
import interaction.ClickListener;
import model.AdMaterial;

public class PlayableClickView extends AdClickListener {
    public final TTPlayableLandingPageActivity activity;
    public PlayableClickView(TTPlayableLandingPageActivity activity, Context context, AdMaterial material, String tag, int source) {
        super(context, material, tag, source);
        this.activity = activity;
    }
    @Override
    public void onClickLayout(View view, float x, float y, float rawX, float rawY, SparseArray<ClickListener.TouchInfo> touches, boolean fromUser) {
        AdMaterial material = this.material;
        // The click is skipped only when material exists with clickMode 1 and fromUser is false.
        // For example, clickMode 1 with fromUser false does nothing, while clickMode 0 or a null
        // material proceeds.
        if (material == null || material.clickMode != 1 || fromUser) {
            super.onClickLayout(view, x, y, rawX, rawY, touches, fromUser);
            TTPlayableLandingPageActivity playableLandingPageActivity = activity;
            playableLandingPageActivity.y = true;
            playableLandingPageActivity.z = true;
            HashMap<String, Object> hashMap = new HashMap<>();
            // The event payload holds a single playable_url entry, taken from the activity's u
            // field.
            hashMap.put("playable_url", activity.u);
            TTPlayableLandingPageActivity currentActivity = activity;
            c_2.C(currentActivity, currentActivity.w, this.tag, "click_playable_download_button_loading", hashMap);
        }
    }
}

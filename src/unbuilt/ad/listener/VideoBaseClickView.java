/*
 * Binds the standard video click handling to a base video activity. It passes the context,
 * material, tag and source to the parent and keeps the activity.
 */
package ad.listener;

import android.content.Context;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import interaction.VideoClickListener;
import model.AdMaterial;

public class VideoBaseClickView extends VideoClickListener {
    public final TTBaseVideoActivity activity;
    public VideoBaseClickView(TTBaseVideoActivity activity, Context context, AdMaterial material, String tag, int source) {
        super(context, material, tag, source);
        this.activity = activity;
    }
}

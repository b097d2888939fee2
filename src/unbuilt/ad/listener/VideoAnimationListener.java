/*
 * Animation listener for a video ad activity. It calls f on the activity's n object when an
 * animation ends and ignores start and repeat events.
 */
package ad.listener;

import android.view.animation.Animation;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class VideoAnimationListener implements Animation.AnimationListener {

    public final TTBaseVideoActivity activity;

    public VideoAnimationListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.n.f();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

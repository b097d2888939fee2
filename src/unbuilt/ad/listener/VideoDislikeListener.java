/*
 * Links the dislike dialog to a base video activity. Callback a sets the D flag, removes pending
 * message 300 and, if r.k() holds, calls r.q(). Callback b clears D, calls t and, if r.l() holds,
 * calls r.p().
 */
package ad.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.common.TTAdDislikeDialog;

import toast.ToastMessages;

public class VideoDislikeListener implements TTAdDislikeDialog.a_2 {
    public final TTBaseVideoActivity activity;
    public VideoDislikeListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(View view) {
        activity.D.set(true);
        activity.v.removeMessages(300);
        if (activity.r.k()) {
            activity.r.q();
        }
    }
    @Override
    public void b(View view) {
        activity.D.set(false);
        activity.t();
        if (activity.r.l()) {
            activity.r.p();
        }
    }
    @Override
    public void c(View view) {
    }
    @Override
    public void a(int position, FilterWord filterWord) {
        // Only filter words without second options count. The E flag makes the thanks toast show
        // at most once.
        if (!activity.E.get() && filterWord != null && !filterWord.hasSecondOptions()) {
            activity.E.set(true);
            activity.g.a(ToastMessages.thanksTip);
        }
    }
}

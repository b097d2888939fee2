/*
 * Bridges dislike-dialog callbacks to the app-open ad activity. The a and b view callbacks set its
 * d_4 flag to true or false and then call g or f. Picking a final filter word shows a thanks
 * toast.
 */
package ad.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;
import com.bytedance.sdk.openadsdk.common.TTAdDislikeDialog;

import toast.ToastMessages;

public class AppOpenDislikeListener implements TTAdDislikeDialog.a_2 {
    public final TTAppOpenAdActivity activity;
    public AppOpenDislikeListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(View view) {
        activity.d_4.set(true);
        activity.g();
    }
    @Override
    public void b(View view) {
        activity.d_4.set(false);
        activity.f();
    }
    @Override
    public void c(View view) {
    }
    @Override
    public void a(int position, FilterWord filterWord) {
        // Only a filter word without second options counts as a final choice. The e flag lets the
        // thanks toast appear at most once, even if more words are picked later.
        if (!activity.e.get() && filterWord != null && !filterWord.hasSecondOptions()) {
            activity.e.set(true);
            activity.l.a(ToastMessages.thanksTip);
        }
    }
}

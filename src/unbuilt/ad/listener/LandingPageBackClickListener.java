/*
 * Handles a back click on the landing page. If the web view's j check passes, it goes back one
 * page in the wrapped view l. Otherwise it runs the activity's back-press handling when d() is
 * true, or else finishes the activity.
 */
package ad.listener;

import android.view.View;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;

import java.util.Objects;

public class LandingPageBackClickListener implements View.OnClickListener {
    public final TTLandingPageActivity activity;
    public LandingPageBackClickListener(TTLandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // A null web view makes the click a no-op.
        if (activity.b != null) {
            if (activity.b.j()) {
                SSWebView webView = activity.b;
                Objects.requireNonNull(webView);
                // Any failure while navigating back is swallowed, so the click cannot crash the
                // activity.
                try {
                    webView.l.goBack();
                } catch (Throwable unused) {
                }
            } else if (activity.d()) {
                activity.onBackPressed();
            } else {
                activity.finish();
            }
        }
    }
}

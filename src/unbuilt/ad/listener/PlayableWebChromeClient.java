/*
 * Chrome client that mirrors the playable page's load progress. Each update goes to the activity's
 * H object and to its progress bar. At 100 the bar is hidden and the activity's static e helper
 * runs.
 */
package ad.listener;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.u_2;

import stats.WebStatsRecorder;
import web.AdWebChromeClient;

public class PlayableWebChromeClient extends AdWebChromeClient {
    public final TTPlayableLandingPageActivity activity;
    public PlayableWebChromeClient(TTPlayableLandingPageActivity activity, u_2 bridge, WebStatsRecorder recorder) {
        super(bridge, recorder);
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Updates are dropped once the activity is finishing.
        if (!activity.isFinishing()) {
            try {
                // A failure in H is swallowed so the progress bar still updates.
                activity.H.a(newProgress);
            } catch (Throwable unused) {
            }
            ProgressBar progressBar = activity.n;
            if (progressBar != null) {
                // Hiding happens only while the bar is shown, so e runs at most once per visible
                // bar. If PlayableWebViewClient.onPageFinished hid the bar first, a later 100 only
                // sets the progress.
                if (newProgress == 100 && progressBar.isShown()) {
                    activity.n.setVisibility(View.GONE);
                    TTPlayableLandingPageActivity.e(activity);
                    return;
                }
                activity.n.setProgress(newProgress);
            }
        }
    }
}

/*
 * Web view client for the playable page. It forwards page lifecycle and errors to the activity's
 * PlayableController and tracks load success in the activity's d_4 flag. Errors clear the flag;
 * HTTP errors do so only when the failing URL equals the playable URL u. onPageFinished hides the
 * progress bar and, if the flag is still set, runs the activity's e helper, reports
 * py_loading_success and sets the JS bridge's B field. The controller is optional, so each call to
 * it is guarded by a null check.
 */
package ad.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.u_2;

import playable.InterceptRequestTask;
import playable.PlayableController;
import stats.WebStatsRecorder;
import web.AdWebViewClient;

public class PlayableWebViewClient extends AdWebViewClient {

    public final TTPlayableLandingPageActivity activity;

    public PlayableWebViewClient(TTPlayableLandingPageActivity activity, Context context, u_2 bridge, String tag, WebStatsRecorder recorder, boolean enabled) {
        super(context, bridge, tag, recorder, enabled);
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        PlayableController controller = activity.C;
        if (controller != null) {
            controller.onPageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Request-based errors clear the flag without notifying the controller, unlike the legacy
        // overload below.
        activity.d_4 = false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Nothing is reported once the activity is finishing.
        if (!activity.isFinishing()) {
            PlayableController controller = activity.C;
            if (controller != null) {
                controller.onPageFinished(url);
            }
            // Each step has its own try, so a failure in H still lets the progress bar be hidden
            // and the success event be sent.
            try {
                activity.H.b();
            } catch (Throwable unused) {
            }
            try {
                ProgressBar progressBar = activity.n;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                TTPlayableLandingPageActivity playableLandingPageActivity = activity;
                // Success is reported only if no error cleared the flag during the load. For
                // example, an HTTP 404 on the playable URL itself sets it false and suppresses
                // py_loading_success.
                if (playableLandingPageActivity.d_4) {
                    TTPlayableLandingPageActivity.e(activity);
                    TTPlayableLandingPageActivity.c(activity, "py_loading_success");
                    u_2 bridge = this.jsBridge;
                    if (bridge != null) {
                        bridge.B = true;
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // The flag is cleared only when the failing request URL equals the playable URL exactly. A
        // 404 on an image or script therefore leaves the load counted as a success.
        if (!(activity.u == null || webResourceRequest == null || webResourceRequest.getUrl() == null || !activity.u.equals(webResourceRequest.getUrl().toString()))) {
            activity.d_4 = false;
        }
        PlayableController controller = activity.C;
        // The controller gets the main-frame flag, URL and status code for every HTTP error.
        // Exceptions from building these arguments or from the controller are swallowed.
        if (controller != null && webResourceRequest != null) {
            try {
                controller.onHttpError(webResourceRequest.isForMainFrame(), webResourceRequest.getUrl().toString(), webResourceResponse.getStatusCode());
            } catch (Throwable unused) {
            }
        }
        // The base handler runs last, after the activity and the controller have been updated.
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        try {
            PlayableController controller = activity.C;
            if (controller != null) {
                // Each intercepted request posts an InterceptRequestTask to the controller's
                // handler rather than doing the work inline. The request itself is left to the
                // base class unchanged.
                controller.handler.post(new InterceptRequestTask(controller));
            }
        } catch (Exception unused) {
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The legacy error overload both clears the flag and passes the code, description and URL
        // to the controller.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        TTPlayableLandingPageActivity playableLandingPageActivity = activity;
        playableLandingPageActivity.d_4 = false;
        PlayableController controller = playableLandingPageActivity.C;
        if (controller != null) {
            controller.onError(errorCode, description, failingUrl);
        }
    }
}

/*
 * Web view client for the playable page's H5 content. It tracks load success in the activity's e
 * flag: each error callback clears the flag, and a page that finishes while the flag is still set
 * reports a loading_h5_success event. Nothing here sets the flag back to true, so after one error,
 * later loads report no success unless the activity resets it.
 */
package ad.listener;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.u_2;

import stats.WebStatsRecorder;
import web.AdWebViewClient;

public class PlayableH5WebViewClient extends AdWebViewClient {
    public final TTPlayableLandingPageActivity activity;
    public PlayableH5WebViewClient(TTPlayableLandingPageActivity activity, Context context, u_2 bridge, String tag, WebStatsRecorder recorder, boolean enabled) {
        super(context, bridge, tag, (WebStatsRecorder) null, enabled);
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        TTPlayableLandingPageActivity playableLandingPageActivity = activity;
        // The flag must still be true for the success report. For example, a page that finishes
        // after one of its subresources failed reports nothing.
        if (playableLandingPageActivity.e) {
            TTPlayableLandingPageActivity.c(playableLandingPageActivity, "loading_h5_success");
        }
    }
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Both the request-based and the legacy error callbacks clear the flag, so either path
        // suppresses the success event.
        activity.e = false;
    }
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // An HTTP error status also counts as a failed load.
        activity.e = false;
    }
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        activity.e = false;
    }
}

/*
 * Handles a download started from a web view in a video ad activity. The optional download handler
 * of the activity's s object is notified, then the activity's f method runs.
 */
package ad.listener;

import android.webkit.DownloadListener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import download.DownloadHandler;

public class VideoDownloadListener implements DownloadListener {
    public final TTBaseVideoActivity activity;
    public VideoDownloadListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The URL and other download details are not passed on; the handler only learns that a
        // download began.
        DownloadHandler handler = activity.s.d_4;
        if (handler != null) {
            handler.onDownload();
        }
        activity.f();
    }
}

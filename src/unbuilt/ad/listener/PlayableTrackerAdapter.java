/*
 * Adapts the playable tracking hooks to the SDK's reporting. Tracked events are forwarded as
 * playable_track events under the embeded_ad tag. The start, stats and end hooks are ignored, and
 * the current network is mapped to a NetworkType.
 */
package ad.listener;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.c_2;

import org.json.JSONObject;

import net.NetworkUtils;
import playable.NetworkType;
import playable.PlayableAdapter;

public class PlayableTrackerAdapter extends PlayableAdapter {
    public final TTPlayableLandingPageActivity activity;
    public PlayableTrackerAdapter(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTrackStart(JSONObject event) {
    }
    @Override
    public void trackEvent(JSONObject event) {
        c_2.x(activity.getApplicationContext(), activity.w, "embeded_ad", "playable_track", event);
    }
    @Override
    public void onTrackStats(JSONObject event) {
    }
    @Override
    public void onTrackEnd() {
    }
    @Override
    public NetworkType getNetworkType() {
        // The string is matched case-sensitively. Anything else, such as "WIFI" or "none", falls
        // back to TYPE_UNKNOWN.
        switch (NetworkUtils.getNetworkType()) {
            case "2g":
                return NetworkType.TYPE_2G;
            case "3g":
                return NetworkType.TYPE_3G;
            case "4g":
                return NetworkType.TYPE_4G;
            case "5g":
                return NetworkType.TYPE_5G;
            case "wifi":
                return NetworkType.TYPE_WIFI;
            default:
                return NetworkType.TYPE_UNKNOWN;
        }
    }
}

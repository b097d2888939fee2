/*
 * Forwards each event raised by the playable content, by name with its JSON parameters, unchanged
 * to the c method of the activity's r object.
 */
package ad.listener;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import org.json.JSONObject;

import playable.PlayableEventListener;

public class PlayableJsCallback implements PlayableEventListener {
    public final TTPlayableLandingPageActivity activity;
    public PlayableJsCallback(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void sendEvent(String name, JSONObject params) {
        activity.r.c(name, params);
    }
}

/*
 * Bundles a reward video activity, a reward prompt and two flags, all fixed at construction, to
 * serve as a RewardPrompt.Listener.
 */
package ad.listener;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

import reward.RewardPrompt;

public class RewardVideoCallback implements RewardPrompt.Listener {
    public final RewardPrompt callback;
    public final TTRewardVideoActivity activity;
    public final boolean initialFlag;
    public final boolean secondFlag;
    /**
     * The prompt argument is stored in the field named callback.
     */
    public RewardVideoCallback(TTRewardVideoActivity activity, boolean initialFlag, RewardPrompt prompt, boolean secondFlag) {
        this.activity = activity;
        this.initialFlag = initialFlag;
        this.callback = prompt;
        this.secondFlag = secondFlag;
    }
}

/*
 * Runs a no-argument callback when a rewarded ad reports that the user earned a reward. The
 * RewardItem is ignored. Both switch branches invoke the same callback, so the stored type does
 * not change the outcome.
 */
package ads2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.functions.Function0;

public final class UnlockRewardListener implements OnUserEarnedRewardListener {
    public final int type;
    public final Function0 unlockReward;

    public UnlockRewardListener(Function0 unitCallback, int i) {
        this.type = i;
        this.unlockReward = unitCallback;
    }

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        switch (this.type) {
            case 0:
                Function0 unitCallback = this.unlockReward;
                unitCallback.invoke();
                return;
            default:
                Function0 unitCallback2 = this.unlockReward;
                unitCallback2.invoke();
                return;
        }
    }
}

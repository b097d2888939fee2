// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve at the
// API the code calls (and no ad network is reachable here): the reward listener of the
// rewarded formats.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}

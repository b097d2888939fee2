// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve at the
// API the code calls (and no ad network is reachable here): the reward a rewarded ad
// gives. The app reads none of its members.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}

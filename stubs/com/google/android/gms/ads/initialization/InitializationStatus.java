// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve at the
// API the code calls (and no ad network is reachable here): the status handed to the
// start listener. The app reads none of its members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve at the
// API the code calls (and no ad network is reachable here): the start listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

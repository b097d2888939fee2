// Stand-in for the AdMob adapter of Google Mobile Ads (com.google.ads.mediation.admob), which the
// registry does not serve at the API the code calls: the app names the class only as the key of
// the request extras that carry npa=1.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

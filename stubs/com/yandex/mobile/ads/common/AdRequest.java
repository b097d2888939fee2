// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads, the pre-6 single-object API), which the registry
// does not serve (and no ad network is reachable here): an ad request.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads, the pre-6 single-object API), which the registry
// does not serve (and no ad network is reachable here): a load error. The blank ads
// always load, so only the app's failure callbacks name it.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }
}

// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve at the
// API the code calls (and no ad network is reachable here): an ad error.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

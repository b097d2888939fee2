// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads, the pre-6 single-object API), which the registry
// does not serve (and no ad network is reachable here): a banner size in dp.
package com.yandex.mobile.ads.banner;

public final class AdSize {
    /** Height of a sticky banner, the smallest banner height. */
    private static final int STICKY_HEIGHT = 50;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner anchored to the screen edge, of the given width (dp). */
    public static AdSize stickySize(int width) {
        return new AdSize(width, STICKY_HEIGHT);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

// Stand-in for Flurry Analytics' internal platform check (obfuscated q8.b_2), which the registry does
// not serve: SoundApp runs the Flurry setup only when b_2.a() is true.
package q8;

import android.os.Build;

public final class b_2 {

    /** Lowest Android API level the analytics setup runs on. */
    static final int MIN_API_LEVEL = 16;

    private b_2() {
    }

    /** Whether this device's Android version can run the analytics SDK. */
    public static boolean a() {
        return Build.VERSION.SDK_INT >= MIN_API_LEVEL;
    }
}

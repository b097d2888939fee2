// Stand-in for Flurry Analytics' internal context holder (obfuscated r8.i0_2), which the registry does
// not serve: SoundApp stores the application context in i0_2.a.
package r8;

import android.content.Context;

public final class i0_2 {

    /** The application context the SDK works with. */
    public static Context a;

    private i0_2() {
    }
}

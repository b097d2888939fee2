// Stand-in for Flurry Analytics' internal logger (obfuscated r8.l1_2), which the registry does not
// serve: SoundApp logs through l1_2.a(priority, tag, message) and sets the switches a and b.
package r8;

import android.util.Log;

public final class l1_2 {

    /** Whether the SDK writes to logcat. */
    public static boolean a = true;

    /** Lowest priority written (android.util.Log levels: 2 VERBOSE .. 7 ASSERT). */
    public static int b = Log.WARN;

    private l1_2() {
    }

    /** Writes the message to logcat when logging is on and the priority reaches b. */
    public static void a(int priority, String tag, String message) {
        if (a && priority >= b) {
            Log.println(priority, tag, message);
        }
    }
}

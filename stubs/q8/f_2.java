// Stand-in for Flurry Analytics' internal commerce (revenue tracking) switch (obfuscated q8.f_2), which
// the registry does not serve: SoundApp reads f_2.a and hands it to the init task r8.a_2.e(...).
package q8;

public final class f_2 {

    /** Whether revenue tracking is on; off unless set. */
    public static boolean a = false;

    private f_2() {
    }
}

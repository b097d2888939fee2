// Stand-in for Flurry Analytics' internal module start-up (obfuscated r8.s2_2), which the registry does
// not serve: SoundApp calls s2_2.a() before it reads the module registry k6_2.a().
package r8;

public final class s2_2 {

    private s2_2() {
    }

    /** Creates the module registry if the process has none yet. */
    public static void a() {
        k6_2.start();
    }
}

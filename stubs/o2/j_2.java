// Stand-in for Flurry Analytics' internal key holder (obfuscated o2.j_2), which the registry does not
// serve: SoundApp stores the API key in j_2.a().c and copies it to b when b is empty.
package o2;

public final class j_2 {

    private static j_2 instance;

    /** The API key the SDK reports with. */
    public String b;

    /** The API key given at init. */
    public String c;

    private j_2() {
    }

    /** The one holder of the process. */
    public static synchronized j_2 a() {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }
}

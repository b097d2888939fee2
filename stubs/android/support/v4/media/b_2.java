// Stand-in for an R8-merged string-builder helper (obfuscated android.support.v4.media.b_2), which the
// registry does not serve: SoundApp builds its MultiDex failure message with b_2.a(String).
package android.support.v4.media;

public final class b_2 {

    private b_2() {
    }

    /** A new StringBuilder that starts with the given text. */
    public static StringBuilder a(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }
}

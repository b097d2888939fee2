/*
 * Appends three strings to the given builder in place and returns its whole contents, earlier text
 * included.
 */
package androidx.activity;

public final class j_2 {
    public static String a(StringBuilder stringBuilder, String first, String second, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        return stringBuilder.toString();
    }
}

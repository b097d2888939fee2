/*
 * Concatenates two strings; a null argument becomes the text "null".
 */
package androidx.activity;

public final class h_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}

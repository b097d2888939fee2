/*
 * Appends a string and two characters to the builder and returns its whole content, e.g. builder
 * "ab" with "c", 'd', 'e' gives "abcde".
 */
package storage;

public final class StringAppender {

    public static String appendChars(
            final StringBuilder stringBuilder, final String str, final char str2, final char str3) {

        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);

        return stringBuilder.toString();
    }
}

package text;

/**
 * The passed builder keeps the appended text; the caller continues with the returned builder.
 */
public final class StringAppender {
    // Appends the value and label, copies the result into the buffer and starts a new builder
    public static StringBuilder appendIntAndCopy(StringBuilder sb, int value, String label, StringBuffer out, String resetTo) {
        sb.append(value).append(label);
        out.append(sb.toString());
        return new StringBuilder().append(resetTo);
    }
}

package text;

public final class StringPairAppender {
    // Appends both parts, copies the result into the buffer and starts a new builder
    public static StringBuilder appendPairAndCopy(StringBuilder sb, String left, String right, StringBuffer out, String resetTo) {
        sb.append(left).append(right);
        out.append(sb.toString());
        // Same as StringAppender: sb keeps its appended text, and the caller continues with the
        // returned builder.
        return new StringBuilder().append(resetTo);
    }
}

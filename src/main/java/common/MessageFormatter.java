package common;

/**
 * Fills each %s of a template with the next argument, in order.
 */
public final class MessageFormatter {
    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; i++) {
            sb.append(template, start, at).append(args[i]);
            start = at + 2;
        }
        sb.append(template.substring(start));
        return sb.toString();
    }
}

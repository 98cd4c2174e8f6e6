/*
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
package com.sysalio.connected.ui.util;

/**
 * Text helpers for the values a car application sends.
 */
public final class IOHelper {

    private IOHelper() {
    }

    /**
     * @return the value's text escaped for a JSON string literal ("" for null)
     */
    public static String escapeString(Object value) {
        if (value == null) {
            return "";
        }
        String text = value.toString();
        StringBuilder sb = new StringBuilder(text.length());
        // Example: the text a"b followed by a newline becomes a\"b\n.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '"':
                sb.append("\\\"");
                break;
            case '\\':
                sb.append("\\\\");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            case '\t':
                sb.append("\\t");
                break;
            default:
                if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }
}

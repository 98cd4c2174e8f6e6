/*
 * Parses duration text into a millisecond total kept in the object. Call parse before getMillis.
 */
package com.sysalio.connected.calendar.util;

/**
 * An RFC 2445 duration as the calendar provider stores it for recurring events: [+|-]P followed by weeks, days
 * and, after T, hours, minutes and seconds (P1W, P1D, PT1H30M, -PT15M); the provider's own form without T
 * (P3600S) is read too.
 */
public class Duration {

    /**
     * Stays 0 until a parse succeeds. A failing parse throws before the assignment, so the
     * previous value remains.
     */
    private long millis;

    /**
     * Reads a duration text.
     *
     * @throws DateException if the text isn't a duration
     */
    public void parse(String text) throws DateException {
        if (text == null || text.length() == 0) {
            throw new DateException("no duration");
        }
        int sign = 1;
        int i = 0;
        // An optional leading sign is read once and applied to the whole total at the end.
        if (text.charAt(0) == '+' || text.charAt(0) == '-') {
            sign = text.charAt(0) == '-' ? -1 : 1;
            i++;
        }
        if (i >= text.length() || text.charAt(i) != 'P') {
            throw new DateException("duration without P: " + text);
        }
        i++;
        long result = 0;
        // -1 means no digits are pending. It tells a unit letter with a number apart from one
        // without.
        long number = -1;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                number = (number < 0 ? 0 : number * 10) + (c - '0');
            } else if (c == 'T' && number < 0) {
                continue;
            } else if (number < 0) {
                throw new DateException("unit without number: " + text);
            } else {
                // For example, PT1H30M adds 1 × 3,600,000 and then 30 × 60,000, giving 5,400,000
                // ms.
                result += number * unit(c, text);
                number = -1;
            }
        }
        // Trailing digits with no unit, as in "PT15", are rejected rather than dropped.
        if (number >= 0) {
            throw new DateException("number without unit: " + text);
        }
        millis = sign * result;
    }

    private static long unit(char c, String text) throws DateException {
        switch (c) {
        case 'W':
            return 7L * 24 * 3600 * 1000;
        case 'D':
            return 24L * 3600 * 1000;
        case 'H':
            return 3600L * 1000;
        case 'M':
            return 60L * 1000;
        case 'S':
            return 1000L;
        default:
            throw new DateException("unknown unit " + c + " in " + text);
        }
    }

    public long getMillis() {
        return millis;
    }
}

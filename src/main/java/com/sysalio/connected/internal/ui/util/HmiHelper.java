/*
 * Converts loosely typed HMI parameters to ints.
 */
package com.sysalio.connected.internal.ui.util;

/**
 * Helpers for the parameters of the car's HMI actions and events.
 */
public final class HmiHelper {

    private HmiHelper() {
    }

    /**
     * @return the parameter as an int: a number's int value, or a text parsed as an int
     */
    public static int toInt(Object value) {
        // Numbers are narrowed with intValue, so 3.9 gives 3; anything else is turned into text
        // and parsed, so " 42 " gives 42, while null or non-numeric text throws
        // NumberFormatException.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.parseInt(String.valueOf(value).trim());
    }
}

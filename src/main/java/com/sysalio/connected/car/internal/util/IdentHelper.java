/*
 * Splits an ident at its last colon into a base and an index.
 */
package com.sysalio.connected.car.internal.util;

/**
 * Idents of indexed screen-SDK widgets: "&lt;ident&gt;:&lt;index&gt;".
 */
public final class IdentHelper {

    private IdentHelper() {
    }

    /** @return the index of the ident, or -1 if it has none */
    public static int getIndex(String ident) {
        int colon = ident.lastIndexOf(':');
        // "s:1:4" gives 4; text after the last colon that is not an integer throws
        // NumberFormatException.
        return colon < 0 ? -1 : Integer.parseInt(ident.substring(colon + 1));
    }

    /** @return the ident without its index */
    public static String stripIndex(String ident) {
        int colon = ident.lastIndexOf(':');
        // "s:1:4" gives "s:1", so nested indexes are stripped one at a time.
        return colon < 0 ? ident : ident.substring(0, colon);
    }
}

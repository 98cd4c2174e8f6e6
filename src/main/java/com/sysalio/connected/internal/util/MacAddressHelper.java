/*
 * Parses a textual MAC address into bytes in the requested byte order.
 */
package com.sysalio.connected.internal.util;

import java.nio.ByteOrder;

/**
 * Converts MAC addresses of the form "aa:bb:cc:dd:ee:ff".
 */
public final class MacAddressHelper {

    private MacAddressHelper() {
    }

    /**
     * @return the address's bytes, first byte first for {@link ByteOrder#BIG_ENDIAN}, reversed for little endian; null
     *         for no address (a device without Bluetooth)
     */
    public static byte[] toByteArray(String mac, ByteOrder order) {
        if (mac == null) {
            return null;
        }
        // Both ':' and '-' separate bytes; each part is parsed as hex, so "ff" becomes 255 and is
        // stored as the byte -1, and a non-hex part throws NumberFormatException.
        String[] parts = mac.split("[:-]");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            int index = order == ByteOrder.BIG_ENDIAN ? i : parts.length - 1 - i;
            bytes[index] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}

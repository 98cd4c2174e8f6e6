/*
 * Turns a byte array into its MD5 digest as a 32-digit lowercase hex string; null input or a
 * missing MD5 provider gives null.
 */
package com.sysalio.connected.util.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helper class to calculate checksums for arbitrary inputs.
 */
public class ChecksumHelper {

    /**
     * Calculates the MD5 checksum of the given input.
     * 
     * @param input the MD5 checksum is calculated from these bytes
     * @return the MD5 checksum of the given input or null if an error occurred
     */
    public static String md5Hex(byte[] input) {
        String result = null;
        if (input != null) {
            try {
                byte[] checksum = MessageDigest.getInstance("MD5")
                        .digest(input);
                // Signum 1 reads the 16 digest bytes as a non-negative number, so no minus sign
                // appears.
                BigInteger bigInt = new BigInteger(1, checksum);
                String hex = bigInt.toString(16);
                // toString drops leading zeros; for example, a digest starting with byte 0x0f
                // yields 31 digits, and one "0" is prepended.
                while (hex.length() < 32) {
                    hex = "0" + hex;
                }
                result = hex;
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return result;
    }
}

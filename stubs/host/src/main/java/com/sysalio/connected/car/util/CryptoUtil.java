package com.sysalio.connected.car.util;

import java.io.IOException;

/**
 * Stand-in for the decryption of an application key stored on the external storage (sysalio/&lt;app&gt;/key.p7b):
 * no key for it exists here, so every such file is refused; certificates come from the application's assets.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    public static byte[] decrypt(byte[] encrypted) throws IOException {
        throw new IOException("Encrypted application keys are not supported");
    }
}

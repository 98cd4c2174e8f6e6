/*
 * Static pass-throughs that forward each call unchanged to the matching AudioModule method and
 * return its result; the class keeps no state of its own. Calls that can fail declare
 * NativeRuntimeException, while releaseNative and logNative declare none.
 */
package com.sysalio.connected.core.security;

import com.sysalio.connected.core.audio.AudioModule;

public class SecurityModule {
    public static int verifyNative(String publicKey, String signature) throws NativeRuntimeException {
        return AudioModule.verify(publicKey, signature);
    }

    public static void releaseNative() {
        AudioModule.release();
    }

    public static void setNativeMode(int mode) throws NativeRuntimeException {
        AudioModule.setMode(mode);
    }

    public static void writeNative(int protocolId, byte[] msg) throws NativeRuntimeException {
        AudioModule.write(protocolId, msg);
    }

    public static void logNative(String msg) {
        AudioModule.log(msg);
    }

    public static byte[] readNative(int protocolId) throws NativeRuntimeException {
        return AudioModule.read(protocolId);
    }

    /**
     * readLength goes along with the buffer as given; nothing here checks one against the other.
     */
    public static byte[] transformNative(int readLength, byte[] readBuffer) throws NativeRuntimeException {
        return AudioModule.transform(readLength, readBuffer);
    }
}

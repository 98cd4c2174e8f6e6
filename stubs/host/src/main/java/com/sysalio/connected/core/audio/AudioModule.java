package com.sysalio.connected.core.audio;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's native security module (a JNI library that is not available): it keeps a security
 * context per handle with the application's certificate bytes, hands them back, and answers a challenge with a
 * SHA-256 digest of certificate and challenge. It signs nothing, so no real check accepts its answers; the head-unit
 * stand-in takes any answer.
 */
public final class AudioModule {

    private static final Map<Integer, byte[]> contexts = new HashMap<Integer, byte[]>();

    private static int nextHandle = 1;

    private AudioModule() {
    }

    /** Opens a security context for the package's application and returns its handle. */
    public static synchronized int verify(String packageName, String appName) {
        int handle = nextHandle++;
        contexts.put(handle, new byte[0]);
        return handle;
    }

    /** Keeps the application's certificate in the context. */
    public static synchronized void write(int handle, byte[] certificate) {
        contexts.put(handle, certificate);
    }

    /** @return the context's certificate */
    public static synchronized byte[] read(int handle) {
        return contexts.get(handle);
    }

    /** @return the answer to the challenge */
    public static synchronized byte[] transform(int handle, byte[] challenge) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] certificate = contexts.get(handle);
            if (certificate != null) {
                digest.update(certificate);
            }
            return digest.digest(challenge);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the context. */
    public static synchronized void setMode(int handle) {
        contexts.remove(handle);
    }

    public static void log(String message) {
    }

    public static synchronized void release() {
        contexts.clear();
    }
}

/*
 * Wraps a package Signature so callers can get back either the Signature itself or its raw encoded
 * bytes.
 */
package com.sysalio.connected.core.services.security;

import android.content.pm.Signature;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class Certificate {
    private final Signature signature;

    public Certificate(final Signature signature) {
        this.signature = signature;
    }

    public Signature getSignature() {
        return signature;
    }

    public byte[] getEncodedBytes() {
        // Returned fresh from Signature.toByteArray on each call.
        return signature.toByteArray();
    }

    /**
     * No X.509 parsing is done; always returns null.
     */
    public X509Certificate getX509Certificate() throws CertificateException {
        return null;
    }
}

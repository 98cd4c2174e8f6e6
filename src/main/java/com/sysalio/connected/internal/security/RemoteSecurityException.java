/*
 * Checked exception, so callers of the login must handle it; the two-argument constructor keeps
 * the underlying failure as its cause.
 */
package com.sysalio.connected.internal.security;

/**
 * The application's security service failed, or could not be reached, during the login to the car.
 */
public class RemoteSecurityException extends Exception {

    private static final long serialVersionUID = 1L;

    public RemoteSecurityException(String message) {
        super(message);
    }

    public RemoteSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}

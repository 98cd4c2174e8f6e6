/*
 * Security-specific CarException offering message, message-plus-cause and cause-only constructors,
 * each passing its arguments straight to the superclass.
 */
package com.sysalio.connected.internal.security;

import com.sysalio.connected.CarException;

public class CarSecurityException extends CarException {

    public CarSecurityException(String detailMessage) {
        super(detailMessage);
    }

    public CarSecurityException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public CarSecurityException(Throwable throwable) {
        super(throwable);
    }
}

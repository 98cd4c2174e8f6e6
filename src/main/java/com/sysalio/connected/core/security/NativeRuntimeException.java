/*
 * Checked exception that carries an integer error code and a message from native code, both fixed
 * at construction.
 */
package com.sysalio.connected.core.security;

public class NativeRuntimeException extends Exception {

    private static final long serialVersionUID = -4225320785804121110L;

    private final int nativeErrorCode;

    private final String nativeErrorMsg;

    public NativeRuntimeException(int nativeErrorCode, String nativeErrorMsg) {
        this.nativeErrorCode = nativeErrorCode;
        this.nativeErrorMsg = nativeErrorMsg;
    }

    /**
     * Returns only the message passed to the constructor, which may be null; the error code is not
     * part of it and is read through getNativeErrorCode.
     */
    @Override
    public String getMessage() {
        return nativeErrorMsg;
    }

    public int getNativeErrorCode() {
        return nativeErrorCode;
    }

}

/*
 * Second exception declared by the adapter methods next to ConnectionException; its constructors
 * forward message, cause or both to CarException.
 */
package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarException;

public class PermissionDeniedException extends CarException {

    public PermissionDeniedException(String message) {
        super(message);
    }

    public PermissionDeniedException(String message, Throwable t) {
        super(message, t);
    }

    public PermissionDeniedException(Throwable t) {
        super(t);
    }
}

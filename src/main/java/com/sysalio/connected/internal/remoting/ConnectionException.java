/*
 * Exception declared by the adapter methods alongside PermissionDeniedException; each constructor
 * forwards its message, cause or both to CarException.
 */
package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarException;

public class ConnectionException extends CarException {

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable t) {
        super(message, t);
    }

    public ConnectionException(Throwable t) {
        super(t);
    }
}

package com.sysalio.connected.ui;

import com.sysalio.connected.CarException;

/**
 * General exception thrown whilst interacting with the car display.
 */
public class CarUiException extends CarException {

    /**
     * Constructs a new {@link CarUiException} with the given detail message.
     * 
     * @param detailMessage the detail message for this exception.
     */
    public CarUiException(final String detailMessage) {
        // Each constructor passes its arguments unchanged to CarException and adds no fields or
        // behaviour of its own.
        super(detailMessage);
    }

    /**
     * Constructs a new {@link CarUiException} with the given detail message and throwable cause.
     * 
     * @param detailMessage the detail message of this exception.
     * @param throwable the cause of this exception.
     */
    public CarUiException(final String detailMessage, final Throwable throwable) {
        // Keeping the cause lets the original failure stay reachable through getCause.
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@link CarUiException} with the given throwable cause.
     * 
     * @param cause the cause of this exception.
     */
    public CarUiException(final Throwable cause) {
        // Without a detail message, the message comes from how CarException handles a cause-only
        // construction.
        super(cause);
    }
}

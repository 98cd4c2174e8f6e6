/*
 * Gives car-data failures their own CarException subtype; each constructor only forwards its
 * message, its cause, or both to the superclass.
 */
package com.sysalio.connected.car;

import com.sysalio.connected.CarException;

/**
 * A car-data property could not be read, written or listened to.
 */
public class CarDataException extends CarException {

    private static final long serialVersionUID = 1L;

    public CarDataException(String message, Throwable inner) {
        super(message, inner);
    }

    public CarDataException(String message) {
        super(message);
    }

    public CarDataException(Throwable inner) {
        super(inner);
    }
}

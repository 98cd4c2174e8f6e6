package com.sysalio.connected;

/**
 * Base class for CarExceptions which can occur during using the Car API.
 */
public abstract class CarException extends RuntimeException {

    /**
     * Initializes a new instance of the {@link CarException} class with a
     * message, optionally an inner exception.
     *
     * @param message
     *            the message
     * @param inner
     *            the inner exception (optional)
     */
    public CarException(String message, Throwable inner) {
        // Unchecked, so callers of the Car API are not forced to catch it.
        super(message, inner);
    }

    /**
     * Initializes a new instance of the {@link CarException} class with a
     * message, without an inner exception.
     *
     * @param message
     *            the message
     */
    public CarException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the {@link CarException} class with an inner
     * exception and without a message.
     *
     * @param inner
     *            the inner exception
     */
    public CarException(Throwable inner) {
        super(inner);
    }
}

package com.sysalio.connected;

/**
 * An Exception thrown from the entry point, if the thread the method was
 * called from is not a valid CarAppThread.
 */
public class CalledFromWrongCarThreadException extends RuntimeException {

    /**
     * Construct an exception with a given message.
     *
     * @param pDetailMessage
     *            the message.
     */
    public CalledFromWrongCarThreadException(String pDetailMessage) {
        // The message is the only detail carried; no cause is attached.
        super(pDetailMessage);
    }

    /**
     * Construct an exception with a given message and cause.
     *
     * @param pDetailMessage
     *            the message.
     * @param pThrowable
     *            the cause.
     */
    public CalledFromWrongCarThreadException(String pDetailMessage, Throwable pThrowable) {
        // Keeps the cause so the original failure stays in the stack trace.
        super(pDetailMessage, pThrowable);
    }

    /**
     * Construct an exception with a given cause.
     *
     * @param pThrowable
     *            the cause.
     */
    public CalledFromWrongCarThreadException(Throwable pThrowable) {
        // The message is derived from the cause by RuntimeException.
        super(pThrowable);
    }
}

/*
 * Checked exception for a UI description that could not be parsed, built with a message and its
 * underlying cause.
 */
package com.sysalio.connected.internal.ui.resource;

/**
 * The UI description of a car application could not be read.
 */
public class ParserException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}

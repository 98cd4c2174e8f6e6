/*
 * The checked exception that Duration.parse throws for text it cannot read.
 */
package com.sysalio.connected.calendar.util;

/**
 * A date or duration text that can't be read.
 */
public class DateException extends Exception {

    private static final long serialVersionUID = 1L;

    public DateException(String message) {
        super(message);
    }
}

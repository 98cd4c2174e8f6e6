package com.sysalio.connected.car.internal.dsl;

/**
 * Defines all the error codes that we can produce with the ValidationResult.
 * 
 */
public class ValidationError {
    /**
     * Printed to standard error, followed by each edge whose source appears in no page statement.
     */
    public final static String NO_ROOT_DEPENDENCY_MESSAGE = "No root dependency found for : ";
}

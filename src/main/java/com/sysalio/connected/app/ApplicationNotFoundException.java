/*
 * Checked exception whose message ends with the application id, so message "missing" with id "nav"
 * reads "missing (application nav)".
 */
package com.sysalio.connected.app;

/**
 * A car application could not be created from its assets.
 */
public class ApplicationNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public ApplicationNotFoundException(String message, String applicationId) {
        super(message + " (application " + applicationId + ")");
    }
}

/*
 * States of the Allstar mode timer kept by AllstarController.
 */
package com.sysalio.connected.analyser.business.analysis;

public enum AllstarModusStatus {
    ACTIVE,
    PENDING,
    DEACTIVE,
    PAUSED;
}

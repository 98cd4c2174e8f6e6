/*
 * Single-method callback the application supplies, answering whether its disclaimer has been
 * accepted.
 */
package com.sysalio.connected.core;

/**
 * Implemented by the application: whether the user has accepted the disclaimer. The accessory service opens
 * the link to the car only after that.
 */
public interface DisclaimerCheck {
    boolean isDisclaimerAccepted();
}

/*
 * Brake-contact states, from no contact through its sources to INVALID.
 */
package com.sysalio.connected.car.data;

public enum DrivingBrakeContact {
    NO_CONTACT, CONTACT, CONTACT_DRIVER, CONTACT_DSC, CONTACT_BRAKE_SYSTEM, BRAKE_PEDAL, INVALID
}

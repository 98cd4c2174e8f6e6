/*
 * A fixed set of convertible-top states, with INVALID among the regular values.
 */
package com.sysalio.connected.car.data;

public enum ControlConvertibleTopPosition {
    CLOSED, CLOSED_AND_LOCKED, EMERGENCY_LOCKED, HARDTOP_ATTACHED, INTERMEDIATE, INVALID, LOADING, OPEN, OPEN_AND_LOCKED
}

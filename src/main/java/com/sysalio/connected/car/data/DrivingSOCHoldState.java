/*
 * Hold state: ACTIVE, INACTIVE or INVALID.
 */
package com.sysalio.connected.car.data;

public enum DrivingSOCHoldState {
    ACTIVE, INACTIVE, INVALID
}

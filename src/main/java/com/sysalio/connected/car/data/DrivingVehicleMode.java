/*
 * Drive-mode values, with INIT and INVALID listed after the named modes.
 */
package com.sysalio.connected.car.data;

public enum DrivingVehicleMode {
    BASIS, COMFORT, COMFORT_EXTENDED, ECO_PRO, ECO_PRO_PLUS, SPORT, SPORTPLUS, RACE, TRACTION, INIT, INVALID
}

/*
 * Gears; _1 to _9 carry an underscore because Java identifiers cannot begin with a digit.
 */
package com.sysalio.connected.car.data;

public enum DrivingGear {
    INIT, P, R, N, _1, _2, _3, _4, _5, _6, _7, _8, _9, INVALID
}

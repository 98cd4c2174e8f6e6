/*
 * Lists seat states, plus values for an unsupported feature and an invalid reading.
 */
package com.sysalio.connected.car.data;

public enum SensorSeatOccupation {
    NOT_OCCUPIED, OCCUPIED, OCCUPIED_WITH_CHILD_SEAT, FEATURE_NOT_SUPPORTED, INVALID
}

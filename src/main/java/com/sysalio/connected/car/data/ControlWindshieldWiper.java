/*
 * Wiper and washer states, with INVALID as a separate value.
 */
package com.sysalio.connected.car.data;

public enum ControlWindshieldWiper {
    OFF, INTERVAL, LEVEL_1, LEVEL_2, MANUAL, FRONT_WASHER_ACTIVE, REAR_WASHER_ACTIVE, REAR_WIPER_ACTIVE, INVALID
}

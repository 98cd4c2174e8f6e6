/*
 * Electric-vehicle mode: ON, OFF or INVALID.
 */
package com.sysalio.connected.car.data;

public enum EngineElectricVehicleMode {
    ON, OFF, INVALID
}

/*
 * Immutable event carrying one DrivingVehicleMode, assigned once and returned as the same
 * reference by getVehicleMode; toString relies on that value's own string form and prints "null"
 * if none was given.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.DrivingVehicleMode;

public class VehicleModeEvent {

    private final DrivingVehicleMode mVehicleMode;

    public VehicleModeEvent(DrivingVehicleMode vehicleMode) {
        super();
        this.mVehicleMode = vehicleMode;
    }

    public DrivingVehicleMode getVehicleMode() {
        return mVehicleMode;
    }

    @Override
    public String toString() {
        return "VehicleModeEvent [mVehicleMode=" + mVehicleMode + "]";
    }

}

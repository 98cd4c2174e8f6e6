/*
 * Receives the current EngineInfo (id 47) or VehicleType (id 84); EngineInfo arrives as null when
 * no value is available.
 */
package com.sysalio.connected.analyser.business.cds;

import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleType;

public interface VehicleCompatibilityListener {
    void onEngineInfoChanged(EngineInfo value);
    void onVehicleTypeChanged(VehicleType type);
}

/*
 * Receives VehicleUnits for id 86, either from CdsManager's shared subscription or from a one-off
 * current-value read.
 */
package com.sysalio.connected.analyser.business.cds;

import com.sysalio.connected.car.data.VehicleUnits;

public interface VehicleUnitsListener {
    void onVehicleUnitsChanged(VehicleUnits value);
}

/*
 * Receives the current EngineInfo, read once from id 47 by deliverCurrentGearboxType.
 */
package com.sysalio.connected.analyser.business.cds;

import com.sysalio.connected.car.data.EngineInfo;

public interface GearboxTypeListener {
    void onEngineInfoChanged(EngineInfo value);
}

/*
 * Immutable event carrying one EngineInfo.FuelType value, fixed at construction and returned by
 * getFuelType; a null fuel type prints as "null" in toString.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.EngineInfo;

public class FuelEvent {

    private final EngineInfo.FuelType mFuel;

    public FuelEvent(EngineInfo.FuelType fuel) {
        super();
        this.mFuel = fuel;
    }

    public EngineInfo.FuelType getFuelType() {
        return mFuel;
    }

    @Override
    public String toString() {
        return "FuelEvent [mFuel=" + mFuel + "]";
    }

}

/*
 * Callback interface that receives one CarDataEvent for each new value of a registered type.
 */
package com.sysalio.connected.car;

/**
 * Told of each new value of the car-data properties it is registered for at the {@link CarDataManager}.
 */
public interface CarDataEventListener {

    void onCarDataChanged(CarDataEvent event);
}

/*
 * Carries a type id and its value in public final fields to each CarDataEventListener.
 */
package com.sysalio.connected.car;

/**
 * A new value of a car-data property: its type id (see {@link CarData}) and the value as a car.data object.
 */
public class CarDataEvent {

    public final int id;

    public final Object value;

    public CarDataEvent(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public String toString() {
        // An id without a property prints as its number, e.g. "CarDataEvent(2, null)".
        return "CarDataEvent(" + CarData.getName(id) + ", " + value + ")";
    }
}

package com.sysalio.connected.car.data;

/**
 * DSC = Dynamic Stability Control. Whether the stability regulation is active or not. The dynamic
 * stability control allows keep the vehicle on course through appropriate interventions in the
 * brake and engine management system even in critical situations.
 */
public class DrivingDsc {

    public final Boolean enabled;

    /**
     * A null argument is kept as is, so enabled may be null as well as true or false.
     */
    public DrivingDsc(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // The label says isEnabled, and a null value prints as "null".
        StringBuilder buffer = new StringBuilder();
        buffer.append("isEnabled=").append(enabled).append("\n");
        return buffer.toString();
    }
}

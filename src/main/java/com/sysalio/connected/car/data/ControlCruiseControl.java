package com.sysalio.connected.car.data;

/**
 * Cruise Control.
 */
public class ControlCruiseControl {

    /**
     * The trailing comments on OFF, DCC_ACTIVE and HDC_ACTIVE sit after the comma, so each one
     * describes the constant to its left.
     */
    public static enum CruiseControlStatus {
        ACTIVE, INACTIVE, OFF, /* All cruise control systems are switched off. */
        DCC_ACTIVE, /* Dynamic cruise control is active. */
        HDC_ACTIVE, /* Hill descent control is active. */
        ACC_ACTIVE,
        ACC_SNG_ACTIVE,
        SLD_ACTIVE,
        EDP_ACTIVE,
        ACC_SNG_ACC_MODE,
        OBJECT_DETERMINED, // Wait state until object is determined.
        DRIVING_HINT,
        THROTTLE_PEDAL_PUSHED,
        /**
         * HDC_ACTIVE and HDC_CONTROL_ACTIVE are two distinct constants even though their
         * descriptions match.
         */
        HDC_CONTROL_ACTIVE /** Hill descent control is active */
    }

    public final CruiseControlStatus status;

    public final int desiredSpeed;

    /**
     * desiredSpeed is a primitive int, so it cannot be null. The status may still be null.
     */
    public ControlCruiseControl(CruiseControlStatus status, int desiredSpeed) {
        this.status = status;
        this.desiredSpeed = desiredSpeed;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("status=").append(status).append("\n");
        buffer.append("desiredSpeed=").append(desiredSpeed).append("\n");
        return buffer.toString();
    }

}

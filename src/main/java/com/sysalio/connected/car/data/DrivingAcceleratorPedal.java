/*
 * Holds the accelerator pedal position and an efficient-drive flag, both fixed at construction and
 * printed by toString as two lines.
 */
package com.sysalio.connected.car.data;

/**
 * Driving accelerator.
 */
public class DrivingAcceleratorPedal {

    /**
     * Stored as given without range checking.
     */
    public final int position;

    /**
     * Private and read only by toString, which prints it as isInsideEfficientDriveScope; being
     * boxed, it may print "null".
     */
    private final Boolean insideEfficientDriveScope;

    public DrivingAcceleratorPedal(int position, Boolean insideEfficientDriveScope) {
        this.position = position;
        this.insideEfficientDriveScope = insideEfficientDriveScope;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("position=").append(position).append("\n");
        buffer.append("isInsideEfficientDriveScope=").append(insideEfficientDriveScope).append("\n");
        return buffer.toString();
    }
}

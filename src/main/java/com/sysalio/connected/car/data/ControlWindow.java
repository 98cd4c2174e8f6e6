/*
 * Describes a window by an open flag, an integer position and a drive state, all fixed at
 * construction and printed by toString.
 */
package com.sysalio.connected.car.data;

/**
 * Windows.
 */
public class ControlWindow {

    /**
     * OFF and INVALID have no comments; only the opening and closing states are documented.
     */
    public static enum WindowDrive {
        OFF,
        /** Window is opening. */
        OPENING,
        /** Window is closing. */
        CLOSING,

        INVALID;
    }

    public final Boolean open;

    /**
     * Plain int, so it defaults to nothing and must be passed; the constructor does not
     * range-check it.
     */
    public final int position;

    /**
     * Private and read only by toString, which prints it as drive.
     */
    private final WindowDrive drive;

    public ControlWindow(Boolean open, int position, WindowDrive drive) {
        this.open = open;
        this.position = position;
        this.drive = drive;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isOpen=").append(open).append("\n");
        buffer.append("position=").append(position).append("\n");
        buffer.append("drive=").append(drive).append("\n");
        return buffer.toString();
    }
}

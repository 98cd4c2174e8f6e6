/*
 * Sunroof state: a status from the nested enum plus open and tilt positions as ints, all final and
 * printed line by line.
 */
package com.sysalio.connected.car.data;

public class ControlSunroof {

    /**
     * Nested, so code outside refers to it as ControlSunroof.SunroofStatus.
     */
    public enum SunroofStatus {
        OPEN, INTERMEDIATE, CLOSED
    }

    public final SunroofStatus status;
    public final int openPosition;
    public final int tiltPosition;

    public ControlSunroof(SunroofStatus status, int openPosition, int tiltPosition) {
        this.status = status;
        this.openPosition = openPosition;
        this.tiltPosition = tiltPosition;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("status=").append(status).append("\n");
        buffer.append("openPosition=").append(openPosition).append("\n");
        buffer.append("tiltPosition=").append(tiltPosition).append("\n");
        return buffer.toString();
    }
}

/*
 * Holds six int readings, one per sensor position from the outer left to the outer right, fixed at
 * construction. toString prints them in that same left-to-right order as "name=value" lines.
 */
package com.sysalio.connected.car.data;

public class SensorPdcRange {

    public final int outLeft;
    public final int left;
    public final int middleLeft;
    public final int middleRight;
    public final int right;
    public final int outRight;

    /**
     * The parameters run from left to right, all of type int; a call that swaps two of them still
     * compiles, so callers must keep this order.
     */
    public SensorPdcRange(int outLeft, int left, int middleLeft, int middleRight, int right, int outRight) {
        this.outLeft = outLeft;
        this.left = left;
        this.middleLeft = middleLeft;
        this.middleRight = middleRight;
        this.right = right;
        this.outRight = outRight;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("outLeft=").append(outLeft).append("\n");
        buffer.append("left=").append(left).append("\n");
        buffer.append("middleLeft=").append(middleLeft).append("\n");
        buffer.append("middleRight=").append(middleRight).append("\n");
        buffer.append("right=").append(right).append("\n");
        buffer.append("outRight=").append(outRight).append("\n");
        return buffer.toString();
    }
}

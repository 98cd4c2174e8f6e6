/*
 * Holds four nullable integers describing the HMI graphical context, filled in by direct field
 * assignment and printed by toString.
 */
package com.sysalio.connected.car.data;

public class HmiGraphicalContext {

    /**
     * Public, mutable and without a constructor of their own, so all four fields start null until
     * a caller assigns them; toString prints unset ones as "null".
     */
    public Integer visibleContext;
    public Integer focusIndex;
    public Integer listIndex;
    public Integer executeFunction;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("visibleContext=").append(visibleContext).append("\n");
        buffer.append("focusIndex=").append(focusIndex).append("\n");
        buffer.append("listIndex=").append(listIndex).append("\n");
        buffer.append("executeFunction=").append(executeFunction).append("\n");
        return buffer.toString();
    }
}

/*
 * Holds one observed type with the update interval given at listener registration, plus a mutable
 * value slot.
 */
package com.sysalio.connected.core.car;

public class CdsProperty {

    public final int type;
    public int updateInterval;
    public String value;

    public CdsProperty(int type, int updateInterval) {
        this.type = type;
        this.updateInterval = updateInterval;
    }
}

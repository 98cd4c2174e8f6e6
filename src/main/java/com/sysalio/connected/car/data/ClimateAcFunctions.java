/*
 * Groups three air-conditioner function states: max cooling, recirculation and defrost. They are
 * set once in the constructor and printed as three text lines by toString.
 */
package com.sysalio.connected.car.data;

/**
 * Climate Air Conditioner Functions.
 */
public class ClimateAcFunctions {

    /**
     * Constants are in alphabetical order (BLOWER_ONLY, INVALID, OFF, ON), so ordinal() carries no
     * ranking of the states.
     */
    public enum RecirculationStatus {
        /**
         * Blower only, no recirculation.
         */
        BLOWER_ONLY,
        /**
         * For internal purpose only. Invalid state.
         */
        INVALID,
        /**
         * Recirculation off.
         */
        OFF,
        /**
         * Recirculation on.
         */
        ON;
    }

    public final Boolean maxCoolingEnabled;

    /**
     * Filled from the constructor parameter circulationStatus, although the field is called
     * recirculation.
     */
    public final RecirculationStatus recirculation;

    public final Boolean defrostEnabled;

    /**
     * Stores all three arguments as given; each may be null, which toString prints as "null".
     */
    public ClimateAcFunctions(Boolean maxCoolingEnabled, RecirculationStatus circulationStatus,
            Boolean defrostEnabled) {
        this.maxCoolingEnabled = maxCoolingEnabled;
        this.recirculation = circulationStatus;
        this.defrostEnabled = defrostEnabled;
    }

    /**
     * Builds exactly three newline-terminated key=value lines, e.g.
     * "isMaxCoolingEnabled=true\nrecirculation=ON\nisDefrostEnabled=false\n".
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isMaxCoolingEnabled=").append(maxCoolingEnabled).append("\n");
        buffer.append("recirculation=").append(recirculation).append("\n");
        buffer.append("isDefrostEnabled=").append(defrostEnabled).append("\n");
        return buffer.toString();
    }
}

/*
 * Holds two independent engine flags, engineRunning and msaActive, and prints them as two
 * newline-terminated lines.
 */
package com.sysalio.connected.car.data;

/**
 * Status of engine.
 */
public class ControlStartStop {

    /**
     * Boxed flags, so either one can be null independently of the other.
     */
    public final Boolean engineRunning;

    public final Boolean msaActive;

    public ControlStartStop(Boolean engineRunning, Boolean msaActive) {
        this.engineRunning = engineRunning;
        this.msaActive = msaActive;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isEngineRunning=").append(engineRunning).append("\n");
        buffer.append("isMsaActive=").append(msaActive).append("\n");
        return buffer.toString();
    }
}

/*
 * Engine states: off, starting, running, or INVALID.
 */
package com.sysalio.connected.car.data;

public enum EngineStatus {
    OFF, STARTING, RUNNING, INVALID
}

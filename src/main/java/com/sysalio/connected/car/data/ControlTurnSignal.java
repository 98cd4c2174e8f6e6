/*
 * Turn-signal states: off, left, right, both, or INVALID.
 */
package com.sysalio.connected.car.data;

public enum ControlTurnSignal {
    OFF, LEFT_ON, RIGHT_ON, BOTH_ON, INVALID
}

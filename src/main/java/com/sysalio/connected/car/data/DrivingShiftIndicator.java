/*
 * Shift-indicator prompts: none, up, down, or INVALID.
 */
package com.sysalio.connected.car.data;

public enum DrivingShiftIndicator {
    OFF, UPSHIFT, DOWNSHIFT, INVALID
}

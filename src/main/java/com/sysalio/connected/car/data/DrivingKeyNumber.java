/*
 * Key numbers 0 to 3, plus non-personalized, default and INVALID values.
 */
package com.sysalio.connected.car.data;

public enum DrivingKeyNumber {
    KEY_NUMBER0, KEY_NUMBER1, KEY_NUMBER2, KEY_NUMBER3, NOT_PERSONALIZED, DEFAULT_RANGE, INVALID
}

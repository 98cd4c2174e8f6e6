package com.sysalio.connected.car.app.feature;

/**
 * A feature of the car that a screen-SDK application may use.
 */
public interface Feature {
}

package com.sysalio.connected.car.app.feature;

/**
 * Told of the events of a {@link Feature}.
 */
public interface FeatureListener {
}

package com.sysalio.connected.car.internal.remoting.gen;

import com.sysalio.kju.remoting.Remoting;

/**
 * Receives the calls of {@link com.sysalio.connected.car.internal.remoting.CarSdk} in the screen-SDK app.
 */
public class CarSdkReceiver extends Remoting.Receiver {
}

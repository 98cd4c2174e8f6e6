package com.sysalio.connected.car.internal.remoting.gen;

import com.sysalio.kju.remoting.Remoting;

/**
 * Receives the calls of {@link com.sysalio.connected.car.internal.remoting.CarCore} in the car core.
 */
public class CarCoreReceiver extends Remoting.Receiver {
}

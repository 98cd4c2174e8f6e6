/*
 * Gives car applications reads of and subscriptions to car-data values by type id. Subscriptions
 * go through one CdsObserver, created with the manager and kept until destroy. Each read instead
 * builds a fresh CdsBroadcaster, waits up to a timeout for a JSON reply, and turns that reply into
 * a typed object with CarDataConverter.
 */
package com.sysalio.connected.car;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.car.CarDataConverter;
import com.sysalio.connected.internal.car.CdsBroadcaster;
import com.sysalio.connected.internal.car.CdsObserver;
import com.sysalio.connected.internal.util.Logger;

/**
 * A car application's access to the car data (the service {@link CarContext#CAR_DATA_SERVICE}): values are read and
 * listened to by their type id (see {@link CarData}), as car.data objects. The car-data connection itself is held by
 * the application manager's CDS monitor; this manager talks to it by broadcasts.
 */
public class CarDataManager {

    /** Default time in milliseconds to wait for a value. */
    public static final int DEFAULT_TIMEOUT = 500;

    private static final Logger logger = Logger.getLogger("connected.library.cds");

    private final CarContext carContext;

    /**
     * Owns every listener registration made through this manager; destroy hands the teardown to
     * this observer.
     */
    private final CdsObserver observer;

    public CarDataManager(CarContext carContext) {
        this.carContext = carContext;
        this.observer = new CdsObserver(carContext);
    }

    /**
     * Registers a listener for the values of a type, sent at most every interval milliseconds.
     */
    public void addListener(int type, int interval, CarDataEventListener listener) {
        logger.debug("addListener(%d, %d)", type, interval);
        observer.addListenerWithInterval(type, interval, listener);
    }

    public void removeListener(int type, CarDataEventListener listener) {
        logger.debug("removeListener(%d)", type);
        observer.removeListener(type, listener);
    }

    /**
     * Reads the current value of a type.
     * 
     * @return the value as a car.data object, or null if none came within the timeout (milliseconds)
     */
    public Object getValue(int type, int timeout) {
        String json = new CdsBroadcaster(carContext.getAndroidContext()).requestValue2(type, timeout);
        // A null reply means no value came in time. It is returned as null without conversion, so
        // callers must check for null.
        return json != null ? CarDataConverter.convert(type, json) : null;
    }

    public Object getValue(int type) {
        // Waits DEFAULT_TIMEOUT, 500 ms.
        return getValue(type, DEFAULT_TIMEOUT);
    }

    public void destroy() {
        observer.destroy();
    }
}

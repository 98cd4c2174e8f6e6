/*
 * Keeps per-property lists of listeners and forwards value updates, received as a broadcast, to
 * those registered for the updated property. The constructor registers the update receiver at
 * once; destroy clears the lists and unregisters it, and must be called once the observer is no
 * longer needed. Adding a listener with an interval also broadcasts a register request carrying
 * the type and interval, and incoming string values are converted per property by CarDataConverter
 * before each listener receives a new CarDataEvent.
 */
package com.sysalio.connected.internal.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches CDS value updates, received as broadcasts, to the registered listeners.
 */
public class CdsObserver {

    /** Logger instance for library logging. */
    protected static final Logger logger = Logger.getLogger("connected.library.cds");

    /** Stores all listeners mapped against their type */
    protected final SparseArray<List<CarDataEventListener>> listeners =
            new SparseArray<List<CarDataEventListener>>();

    public final CarContext carContext;

    /**
     * Tracks whether the receiver is registered so destroy unregisters it at most once.
     */
    private boolean registered;

    /** Receiver to get CDS updates */

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(InternalCarDataManager.ACTION_VALUE_UPDATE)) {
                // A missing type extra defaults to 0, which reaches listeners only if some were
                // added for type 0.
                int propertyType = intent.getIntExtra(InternalCarDataManager.EXTRA_VALUE_TYPE, 0);
                String value = intent.getStringExtra(InternalCarDataManager.EXTRA_VALUE_RESULT);

                notifyListeners(propertyType, value);
            }
        }
    };

    /**
     * Constructor.
     * 
     * @param carContext
     *            The context used to register the update receiver
     */
    public CdsObserver(CarContext carContext) {
        logger.debug("Constructor", new Object[0]);
        this.carContext = carContext;

        this.carContext.registerReceiver(receiver,
                new IntentFilter(InternalCarDataManager.ACTION_VALUE_UPDATE));
        registered = true;
    }

    /**
     * Sent through the Android context rather than carContext; nothing here waits for a reply.
     */
    private void sendRegisterRequest(int propertyType, int interval) {
        Intent intent = new Intent(InternalCarDataManager.ACTION_REGISTER_LISTENER);
        intent.putExtra(InternalCarDataManager.EXTRA_VALUE_TYPE, propertyType);
        intent.putExtra(InternalCarDataManager.EXTRA_UPDATE_INTERVAL, interval);
        carContext.getAndroidContext().sendBroadcast(intent);
    }

    /**
     * The first listener for a type creates its list; a listener already present is not added
     * again, so it is notified once per update even if added twice.
     */
    private void addListener(int type, CarDataEventListener listener) {
        List<CarDataEventListener> l;
        l = listeners.get(type);
        if (l == null) {
            l = new ArrayList<CarDataEventListener>();
            l.add(listener);
            listeners.append(type, l);
        } else if (!l.contains(listener)) {
            l.add(listener);
        }
    }

    /**
     * Drops all local listeners for the type and sends no broadcast; later updates for it find no
     * list and are ignored.
     */
    public void removeListeners(int propertyType) {
        listeners.remove(propertyType);
    }

    public void addListenerWithInterval(int propertyType, int interval,
            CarDataEventListener listener) {
        // The register request is sent on every call, even when the listener was already present.
        addListener(propertyType, listener);
        sendRegisterRequest(propertyType, interval);
    }

    public void removeListener(int propertyType, CarDataEventListener listener) {
        List<CarDataEventListener> l = listeners.get(propertyType);
        if (l != null) {
            l.remove(listener);
        }
    }

    /**
     * Sends a register request without adding a listener, so updates for this type reach only
     * listeners added earlier.
     */
    public void registerCdsListener(int propertyType, int interval) {
        sendRegisterRequest(propertyType, interval);
    }

    /**
     * Notify all interested listeners that the value for a certain property has been updated.
     * Notifications are sent out only to the listeners subscribed for the particular property.
     * 
     * @param propertyType
     *            The property for which the value was updated
     * @param value
     *            The value in String representation
     */
    protected void notifyListeners(int propertyType, String value) {
        // Updates for types with no list are dropped without conversion.
        List<CarDataEventListener> interestedListeners = listeners.get(propertyType);
        if (interestedListeners != null) {
            Object convertedValue = null;
            if (value != null) {
                // Conversion runs once per update and its result is shared by all listeners; a
                // null value skips conversion and is delivered as null.
                convertedValue = CarDataConverter.convert(propertyType, value);
            }
            for (CarDataEventListener listener : interestedListeners) {
                // Each listener gets its own event object; listeners must not change this type's
                // list from inside onCarDataChanged, since the loop iterates it directly.
                listener.onCarDataChanged(new CarDataEvent(propertyType, convertedValue));
            }
        }
    }

    public void destroy() {
        logger.debug("destroy", new Object[0]);
        listeners.clear();
        if (registered) {
            carContext.unregisterReceiver(receiver);
            registered = false;
        }
    }
}

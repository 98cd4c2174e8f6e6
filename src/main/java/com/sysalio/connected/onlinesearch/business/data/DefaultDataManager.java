/*
 * Tracks three car data values through CarDataManager. start seeds them with the car's current
 * values, then subscribes for updates. Every value, from the seed or an event, passes through
 * onValue, which updates the cached position, destination and guidance flag. Guidance changes are
 * posted to the car thread and handed to each listener. getCurrentLocation falls back to the
 * newest last-known device fix, and the destination is only exposed while guidance is active.
 */
package com.sysalio.connected.onlinesearch.business.data;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationNextDestination;
import com.sysalio.connected.car.data.NavigationRouteGuidance;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.onlinesearch.model.MapLocation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the car data 62 (current position), 63 (route guidance) and 66 (next destination) and tells the
 * guidance listeners, on the car thread, when guidance starts or ends. Without a car position the phone's last
 * known location stands in.
 */
public class DefaultDataManager implements DataManager, CarDataEventListener {

    private static final Logger LOG = Logger.getLogger("connected.onlinesearch");

    private static final int CURRENT_POSITION = 62;
    private static final int ROUTE_GUIDANCE = 63;
    private static final int NEXT_DESTINATION = 66;
    /**
     * Passed with each subscription in start.
     */
    private static final int INTERVAL = 1000;

    private final CarApplication carApplication;

    /**
     * Copy-on-write, so listeners may be added or removed while a notification iterates over them
     * on the car thread.
     */
    private final List<GuidanceStatusListener> listeners = new CopyOnWriteArrayList<GuidanceStatusListener>();

    private CarDataManager carDataManager;

    /**
     * Volatile because car data events write these fields while the getters may read them on other
     * threads.
     */
    private volatile MapLocation currentLocation;

    private volatile MapLocation destination;

    private volatile boolean guidanceActive;

    public DefaultDataManager(CarApplication carApplication) {
        this.carApplication = carApplication;
    }

    @Override
    public void start() {
        // start must run before the car data is used; until then carDataManager is null and
        // getCurrentLocation can only use the device location.
        carDataManager = (CarDataManager) carApplication.getService("CAR_DATA_SERVICE");
        // Seeding before subscribing gives known values at once; if guidance is already on, this
        // seed alone tells the listeners it started.
        onValue(CURRENT_POSITION, carDataManager.getValue(CURRENT_POSITION));
        onValue(ROUTE_GUIDANCE, carDataManager.getValue(ROUTE_GUIDANCE));
        onValue(NEXT_DESTINATION, carDataManager.getValue(NEXT_DESTINATION));
        carDataManager.addListener(CURRENT_POSITION, INTERVAL, this);
        carDataManager.addListener(ROUTE_GUIDANCE, INTERVAL, this);
        carDataManager.addListener(NEXT_DESTINATION, INTERVAL, this);
    }

    @Override
    public void stop() {
        // stop before start does nothing.
        if (carDataManager != null) {
            carDataManager.removeListener(CURRENT_POSITION, this);
            carDataManager.removeListener(ROUTE_GUIDANCE, this);
            carDataManager.removeListener(NEXT_DESTINATION, this);
        }
    }

    @Override
    public void onCarDataChanged(CarDataEvent event) {
        onValue(event.id, event.value);
    }

    private void onValue(int type, Object value) {
        LOG.debug("car data %d: %s", type, value);
        // Invalid positions are ignored, so the last valid position is kept.
        if (value instanceof NavigationCurrentPosition && ((NavigationCurrentPosition) value).isValid()) {
            currentLocation = MapLocation.valueOf((NavigationCurrentPosition) value);
        } else if (value instanceof NavigationNextDestination) {
            // The destination is stored whatever the guidance state; getDestinationLocation
            // decides whether to expose it.
            destination = MapLocation.valueOf((NavigationNextDestination) value);
        } else if (value instanceof NavigationRouteGuidance) {
            // A null enabled flag counts as inactive.
            final boolean active = Boolean.TRUE.equals(((NavigationRouteGuidance) value).enabled);
            // Only changes notify: two events in a row with guidance on notify once, for the
            // change from false to true.
            if (active != guidanceActive) {
                guidanceActive = active;
                carApplication.runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        for (GuidanceStatusListener listener : listeners) {
                            listener.onGuidanceStatusChanged(active);
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean isGuidanceActive() {
        return guidanceActive;
    }

    @Override
    public void addGuidanceStatusListener(GuidanceStatusListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeGuidanceStatusListener(GuidanceStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public MapLocation getCurrentLocation() {
        // A missing position triggers one direct query of the car before the device fallback.
        if (currentLocation == null && carDataManager != null) {
            // no position event yet: ask the car for its current position
            onValue(CURRENT_POSITION, carDataManager.getValue(CURRENT_POSITION));
        }
        if (currentLocation != null) {
            return currentLocation;
        }
        // Falls back to the newest device fix, else to ERROR_LOCATION.
        Location location = getDeviceLocation();
        return location != null ? MapLocation.valueOf(location) : MapLocation.ERROR_LOCATION;
    }

    private Location getDeviceLocation() {
        try {
            LocationManager manager = (LocationManager) carApplication.getAndroidContext().getSystemService(
                    Context.LOCATION_SERVICE);
            Location best = null;
            // Only enabled providers are asked, and the fix with the latest time wins, so a
            // network fix 5 seconds old beats a GPS fix 60 seconds old.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            LOG.warn("no permission for the device location");
            return null;
        }
    }

    @Override
    public MapLocation getDestinationLocation() {
        // With guidance off this returns null, even if a destination was received.
        return guidanceActive ? destination : null;
    }
}

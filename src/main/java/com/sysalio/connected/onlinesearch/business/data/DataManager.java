/*
 * Contract for the navigation data source of the online search: start and stop for its lifecycle,
 * a guidance flag with change listeners, and the current and destination locations.
 */
package com.sysalio.connected.onlinesearch.business.data;

import com.sysalio.connected.onlinesearch.model.MapLocation;

/**
 * The car's navigation data the online search needs: position, destination and whether route guidance is active.
 */
public interface DataManager {

    void start();

    void stop();

    boolean isGuidanceActive();

    void addGuidanceStatusListener(GuidanceStatusListener listener);

    void removeGuidanceStatusListener(GuidanceStatusListener listener);

    /** @return the car's position, else the phone's; {@link MapLocation#ERROR_LOCATION} if neither is known */
    MapLocation getCurrentLocation();

    /** @return the destination of the route guidance, or null if there is none */
    MapLocation getDestinationLocation();
}

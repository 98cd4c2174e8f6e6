package com.sysalio.connected.ui;

import com.sysalio.connected.ui.model.AddressInfo;

/**
 * Starts navigation sessions.
 */
public interface NavigationManager {

    /**
     * Starts the navigation session with the coordinates.
     * 
     * @param lat the latitude of the destination to navigate to.
     * @param lon the longitude of the destination to navigate to.
     */
    void navigateToCoordinates(final double lat, final double lon);

    /**
     * Starts the navigation session with the coordinates and the name as label.
     * 
     * @param lat the latitude of the destination to navigate to
     * @param lon the longitude of the destination to navigate to.
     * @param name the name of the destination.
     */
    void navigateToNamedCoordinates(final double lat, final double lon, final String name);

    /**
     * Starts the navigation session with an {@link AddressInfo}.
     * 
     * @param addressInfo the address to navigate to.
     */
    void navigateToAddress(final AddressInfo addressInfo);

    /**
     * Starts the navigation session with a destination.
     * 
     * @param destination the destination as a verbose term.
     */
    void navigateToDestination(final String destination);

}

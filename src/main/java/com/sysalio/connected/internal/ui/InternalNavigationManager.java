/*
 * Implements NavigationManager by turning each destination form (plain coordinates, named
 * coordinates, an address or a destination id) into a target string with RhmiHelper. Each target
 * is sent through InternalApplication.triggerAction with ActionType.NAVIGATE, which writes it into
 * the linked model and fires the navigate event. Nothing is sent while the adapter wrapper is
 * null, and a missing NAVIGATE event raises CarUiException.
 */
package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.ui.NavigationManager;
import com.sysalio.connected.ui.model.AddressInfo;

public class InternalNavigationManager implements NavigationManager {

    private final InternalApplication application;

    public InternalNavigationManager(InternalApplication internalApplication) {
        this.application = internalApplication;
    }

    @Override
    public final void navigateToCoordinates(double latitude, double longitude) {
        application.triggerAction(ActionType.NAVIGATE, RhmiHelper
                .createCoordinatesTarget(latitude, longitude));
    }
    
    @Override
    public void navigateToNamedCoordinates(double latitude, double longitude, String name) {
        application.triggerAction(ActionType.NAVIGATE, RhmiHelper
                .createNamedCoordinatesTarget(latitude, longitude, name));
    }

    @Override
    public final void navigateToAddress(AddressInfo address) {
        application.triggerAction(ActionType.NAVIGATE, RhmiHelper
                .createAddressTarget(address));
    }

    @Override
    public final void navigateToDestination(String destinationId) {
        application.triggerAction(ActionType.NAVIGATE, RhmiHelper
                .createDestinationTarget(destinationId));
    }
}

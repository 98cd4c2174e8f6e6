/*
 * Receives a map event for a reference with one int argument.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface MapAdapterCallback   {

    public void onMapEvent(int reference, int arg, BMWRemoting.MapEvent event);

}

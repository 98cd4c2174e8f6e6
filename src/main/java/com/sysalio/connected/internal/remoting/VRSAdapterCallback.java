package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Receives a VRS event with a boxed reference and a byte payload.
 */
public interface VRSAdapterCallback  {

    public void onEvent(BMWRemoting.VRSEvent event, Integer reference, byte[] data);
}

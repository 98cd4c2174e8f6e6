/*
 * Receives a Pia event for a reference with an accompanying byte array.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface PiaAdapterCallback  {

    public void onEvent(int reference, BMWRemoting.PIAEvent event, byte[] resource) ;
}

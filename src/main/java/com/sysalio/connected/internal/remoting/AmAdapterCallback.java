/*
 * Receives an Am event for a reference, carrying a key, a value and the event kind.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface AmAdapterCallback  {

    public void onEvent(int reference, String key, String value, BMWRemoting.AMEvent event) ;

}

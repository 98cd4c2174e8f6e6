/*
 * Runnable that forwards a map event with its two handles to the MapAdapterCallback captured at
 * construction.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.MapAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$ServerCallback$12 implements Runnable
{
    final EtchCarConnection.ServerCallback   server;
    final MapAdapterCallback callback;
    final Integer       handle;
    final Integer secondHandle;
    final BMWRemoting.MapEvent event;

    EtchCarConnection$ServerCallback$12(final EtchCarConnection.ServerCallback aServer_,
        final MapAdapterCallback aCallback_, final Integer aHandle_, final Integer aSecondHandle_, final BMWRemoting.MapEvent aEvent_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        secondHandle = aSecondHandle_;
        event = aEvent_;
    }

    @Override
    public void run()
    {
        try
        {
            // handle and secondHandle are passed in constructor order; any Exception the listener
            // throws is logged, not propagated.
            callback.onMapEvent(handle, secondHandle, event);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken MAP onHmiEvent listener");
        }
    }
}

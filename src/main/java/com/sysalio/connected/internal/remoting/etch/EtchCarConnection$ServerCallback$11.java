/*
 * Runnable that passes one PIA event and its payload for a handle to the PiaAdapterCallback
 * captured at construction.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.PiaAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$ServerCallback$11 implements Runnable
{
    final EtchCarConnection.ServerCallback   server;
    final PiaAdapterCallback callback;
    final Integer       handle;
    final BMWRemoting.PIAEvent event;
    final byte[]        data;

    EtchCarConnection$ServerCallback$11(final EtchCarConnection.ServerCallback aServer_,
        final PiaAdapterCallback aCallback_, final Integer aHandle_, final BMWRemoting.PIAEvent aEvent_,
        final byte[] aData_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        event = aEvent_;
        data = aData_;
    }

    @Override
    public void run()
    {
        try
        {
            // data is the same array the constructor received, with no copy made here, so the
            // listener sees any changes made to it before run() executes.
            callback.onEvent(handle, event, data);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken PIA onEvent listener");
        }
    }
}

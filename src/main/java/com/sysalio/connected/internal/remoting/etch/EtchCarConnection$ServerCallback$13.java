/*
 * Runnable that passes a lock event for one handle to the RemoteControlAdapterCallback captured at
 * construction.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$ServerCallback$13 implements Runnable
{
    final EtchCarConnection.ServerCallback        server;
    final RemoteControlAdapterCallback callback;
    final Integer                 handle;
    final BMWRemoting.LockEvent            lockEvent;

    EtchCarConnection$ServerCallback$13(final EtchCarConnection.ServerCallback aServer_,
        final RemoteControlAdapterCallback aCallback_, final Integer aHandle_,
        final BMWRemoting.LockEvent aLockEvent_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        lockEvent = aLockEvent_;
    }

    @Override
    public void run()
    {
        try
        {
            // A listener Exception is logged and swallowed, so it never leaves run(); Errors still
            // propagate.
            callback.onLockChanged(handle, lockEvent);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken RCS onLockEvent listener");
        }
    }
}

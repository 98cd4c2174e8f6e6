/*
 * Runnable that reports two Boolean flags, fsrFront and fsrRear, for one handle to the
 * RemoteControlAdapterCallback captured at construction.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

class EtchCarConnection$ServerCallback$14 implements Runnable
{
    final EtchCarConnection.ServerCallback  server;
    final RemoteControlAdapterCallback callback;
    final Integer                 handle;
    final Boolean                 fsrFront;
    final Boolean                 fsrRear;

    EtchCarConnection$ServerCallback$14(final EtchCarConnection.ServerCallback aServer_,
        final RemoteControlAdapterCallback aCallback_, final Integer aHandle_, final Boolean aFsrFront_,
        final Boolean aFsrRear_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        fsrFront = aFsrFront_;
        fsrRear = aFsrRear_;
    }

    @Override
    public void run()
    {
        try
        {
            // The front flag comes before the rear flag, as in the constructor; a listener
            // Exception is logged here instead of thrown.
            callback.onStatusChanged(handle, fsrFront, fsrRear);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken RCS onControl listener");
        }
    }
}

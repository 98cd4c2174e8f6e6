/*
 * Runnable that forwards a Boolean enabled flag for one handle to the
 * RemoteControlAdapterCallback's onEnabledChanged.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

class EtchCarConnection$ServerCallback$20 implements Runnable
{
    final EtchCarConnection.ServerCallback        server;
    final RemoteControlAdapterCallback callback;
    final Integer                 handle;
    final Boolean                 enabled;

    EtchCarConnection$ServerCallback$20(final EtchCarConnection.ServerCallback aServer_,
        final RemoteControlAdapterCallback aCallback_, final Integer aHandle_, final Boolean aEnabled_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        enabled = aEnabled_;
    }

    @Override
    public void run()
    {
        try
        {
            // Any Exception from the listener is logged under the given message and not propagated
            // out of run().
            callback.onEnabledChanged(handle, enabled);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken RCS onHeadphoneEvent listener");
        }
    }
}

/*
 * Runnable that forwards a Boolean muted flag for one handle to the RemoteControlAdapterCallback's
 * onActiveChanged.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

class EtchCarConnection$ServerCallback$15 implements Runnable
{
    final EtchCarConnection.ServerCallback        server;
    final RemoteControlAdapterCallback callback;
    final Integer                 handle;
    final Boolean                 muted;

    EtchCarConnection$ServerCallback$15(final EtchCarConnection.ServerCallback aServer_,
        final RemoteControlAdapterCallback aCallback_, final Integer aHandle_, final Boolean aMuted_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        muted = aMuted_;
    }

    @Override
    public void run()
    {
        try
        {
            // Any Exception from onActiveChanged is logged and dropped, so it does not escape
            // run().
            callback.onActiveChanged(handle, muted);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken RCS onMuteEvent listener");
        }
    }
}

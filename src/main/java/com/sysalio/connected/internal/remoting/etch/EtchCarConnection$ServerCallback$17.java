/*
 * Runnable that forwards an Integer state for one handle to the RemoteControlAdapterCallback's
 * onStateChanged.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

class EtchCarConnection$ServerCallback$17 implements Runnable
{
    final EtchCarConnection.ServerCallback        server;
    final RemoteControlAdapterCallback callback;
    final Integer                 handle;
    final Integer                 state;

    EtchCarConnection$ServerCallback$17(final EtchCarConnection.ServerCallback aServer_,
        final RemoteControlAdapterCallback aCallback_, final Integer aHandle_, final Integer aState_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        state = aState_;
    }

    @Override
    public void run()
    {
        try
        {
            // The state is passed as received, with no mapping; a listener Exception is logged,
            // not rethrown.
            callback.onStateChanged(handle, state);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken RCS onEntSourceEventlistener");
        }
    }
}

/*
 * Runnable that delivers an audio connection event for one handle. run() looks up the handle's
 * AudioAdapterCallback and, if one exists, logs at debug level and calls onError with the
 * connection type's ordinal.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.AudioAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$ServerCallback$1 implements Runnable
{
    final EtchCarConnection.ServerCallback            server;
    final Integer                                handle;
    final BMWRemoting.AVConnectionType connectionType;

    EtchCarConnection$ServerCallback$1(final EtchCarConnection.ServerCallback aServer_,
        final Integer aHandle_, final BMWRemoting.AVConnectionType aConnectionType_)
    {
        server = aServer_;
        handle = aHandle_;
        connectionType = aConnectionType_;
    }

    @Override
    public void run()
    {
        AudioAdapterCallback tCallback;

        // Looked up when run() executes rather than at construction; a null result means nothing
        // is logged or delivered.
        tCallback = EtchCarConnection.ServerCallback.getAudioCallback(server, handle);

        if (tCallback != null)
        {
            EtchCarConnection.log.debug(
                    "Calling av_connectionDeactivated for handle %d, connectionType %d", handle,
                    connectionType.ordinal());

            // The int sent is the enum ordinal, so reordering the AVConnectionType constants
            // changes the value listeners receive.
            tCallback.onError(handle, connectionType.ordinal());
        }
    }
}

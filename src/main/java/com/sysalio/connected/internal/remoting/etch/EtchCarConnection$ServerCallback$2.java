/*
 * Runnable that looks up the handle's AudioAdapterCallback when run() executes and, if one exists,
 * calls onVolumeChanged with the connection type's ordinal.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.AudioAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$ServerCallback$2 implements Runnable
{
    final EtchCarConnection.ServerCallback            server;
    final Integer                                handle;
    final BMWRemoting.AVConnectionType connectionType;

    EtchCarConnection$ServerCallback$2(final EtchCarConnection.ServerCallback aServer_,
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

        // A null lookup result skips delivery with nothing logged.
        tCallback = EtchCarConnection.ServerCallback.getAudioCallback(server, handle);

        if (tCallback != null)
        {
            // Exceptions from onVolumeChanged are not caught here and leave run() directly; the
            // int sent depends on AVConnectionType's constant order.
            tCallback.onVolumeChanged(handle, connectionType.ordinal());
        }
    }
}

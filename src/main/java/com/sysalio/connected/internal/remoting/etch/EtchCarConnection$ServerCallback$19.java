/*
 * Runnable that passes a playback state for one handle to the RemoteControlAdapterCallback
 * captured at construction.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$ServerCallback$19 implements Runnable
{
    final EtchCarConnection.ServerCallback        server;
    final RemoteControlAdapterCallback callback;
    final Integer                 handle;
    final BMWRemoting.PlaybackState        playbackState;

    EtchCarConnection$ServerCallback$19(final EtchCarConnection.ServerCallback aServer_,
        final RemoteControlAdapterCallback aCallback_, final Integer aHandle_,
        final BMWRemoting.PlaybackState aPlaybackState_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        playbackState = aPlaybackState_;
    }

    @Override
    public void run()
    {
        try
        {
            // The PlaybackState enum value is forwarded as is, not as an ordinal; any Exception
            // from the listener is logged and swallowed.
            callback.onPlaybackChanged(handle, playbackState);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken RCS onPlaybackEvent listener");
        }
    }
}

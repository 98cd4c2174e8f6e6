/*
 * Runnable that hands a voice session state change for one handle to the VoiceAdapterCallback
 * captured when it was built.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.VoiceAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$ServerCallback$10 implements Runnable
{
    final EtchCarConnection.ServerCallback   server;
    final VoiceAdapterCallback callback;
    final Integer       handle;
    final BMWRemoting.VoiceSessionStateType sessionState;

    EtchCarConnection$ServerCallback$10(final EtchCarConnection.ServerCallback aServer_,
        final VoiceAdapterCallback aCallback_, final Integer aHandle_,
        final BMWRemoting.VoiceSessionStateType aSessionState_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        sessionState = aSessionState_;
    }

    @Override
    public void run()
    {
        try
        {
            // Any Exception thrown by the listener is logged and swallowed here so it does not
            // escape run(); Errors are not caught.
            callback.onSessionStateChanged(handle, sessionState);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken void sessionStateChangedlistener");
        }
    }
}

/*
 * Reports the new voice session state for a session id.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface VoiceAdapterCallback  {

    public void onSessionStateChanged(int sessionId, BMWRemoting.VoiceSessionStateType state);
}

/*
 * register takes a name and bytes and returns an int; the other methods take an int session id or
 * reference to set a callback, send a prioritized voice request, unregister or release.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

public interface VoiceAdapter  {

    public int register(String name, byte[] data);

    public VoiceAdapterCallback getCallback(int reference);

    public void setCallback(int sessionId, VoiceAdapterCallback callback) throws ConnectionException, PermissionDeniedException;

    public void sendVoiceRequest(int sessionId, BMWRemoting.VoicePriorityType priority, Map result);

    public void unregister(int sessionId);

    public void release(int sessionId);

}

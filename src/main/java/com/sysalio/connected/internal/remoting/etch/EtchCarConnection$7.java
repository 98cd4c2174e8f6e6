/*
 * Forwards voice registration, requests and teardown straight to the shared server after
 * checkCarThread, and keeps one callback for all handles. Unlike the other adapters here, it
 * catches no exceptions, so whatever the server calls throw reaches the caller unchanged.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.VoiceAdapter;
import com.sysalio.connected.internal.remoting.VoiceAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

class EtchCarConnection$7 implements VoiceAdapter {
	final EtchCarConnection connection;
	private VoiceAdapterCallback callback;

	EtchCarConnection$7(EtchCarConnection carConnection) {
		connection = carConnection;
	}
	
	@Override
    public int register(String applicationId, byte[] attributes) {
        connection.checkCarThread();
        // The server's int reply becomes the registration result.
        return connection.server.addBinary(applicationId, attributes);
    }

	@Override
    public VoiceAdapterCallback getCallback(int handle) {
        return callback;
    }


    @Override
    public void setCallback(int handle, VoiceAdapterCallback callback) {
		// the handle is ignored; one callback serves all handles
        this.callback = callback;
    }
    
    @Override
    public void sendVoiceRequest(int idServer,BMWRemoting.VoicePriorityType priority,Map attributes) {
        connection.checkCarThread();
        connection.server.setVoicePriority(Integer.valueOf(idServer),priority,attributes);
    }

    @Override
    public void unregister(int handle) {
        connection.checkCarThread();
        // unregister forwards the handle to resetEvent, while release below sends it to
        // notifyEvent.
        connection.server.resetEvent(handle);
    }

    @Override
    public void release(int handle) {
        connection.checkCarThread();
        connection.server.notifyEvent(handle);
    }
}

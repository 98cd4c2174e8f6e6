/*
 * Forwards a VRS event with its handle and raw byte payload to the vrsCallback of the connection
 * behind ServerCallback, looked up when run() executes; exceptions are not caught here.
 */
package com.sysalio.connected.internal.remoting.etch;

import de.torvatec.idrive.BMWRemoting;

class VrsEventRunnable implements Runnable {
    final BMWRemoting.VRSEvent event;
    final Integer handle;
    final byte[] data;
    final EtchCarConnection.ServerCallback serverCallback;

    VrsEventRunnable(EtchCarConnection.ServerCallback serverCallback, BMWRemoting.VRSEvent event, Integer handle, byte[] data) {
        this.serverCallback = serverCallback;
        this.event = event;
        this.handle = handle;
        this.data = data;
    }

    @Override
    public void run() {
        serverCallback.connection.vrsCallback.onEvent(event, handle, data);
    }
}

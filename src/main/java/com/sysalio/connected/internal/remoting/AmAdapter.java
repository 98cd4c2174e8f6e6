/*
 * Declares operations on a vehicle-side Am channel; apart from sendMessage, which takes a protocol
 * name and raw bytes and returns an int, each method is keyed by an int reference.
 */
package com.sysalio.connected.internal.remoting;

import java.util.Map;

public interface AmAdapter  {

    public int sendMessage(String protocol, byte[] message) throws ConnectionException, PermissionDeniedException;

    /**
     * Read-side counterpart of setCallback for the same reference.
     */
    public AmAdapterCallback getCallback(int reference) ;

    public void setCallback(int reference, AmAdapterCallback callback) throws ConnectionException, PermissionDeniedException;

    public void sendCommand(int reference, String command)  ;

    public void sendCommandWithParams(int reference, String command, Map params) throws ConnectionException, PermissionDeniedException;

    public void release(int reference) throws ConnectionException, PermissionDeniedException;

    public void sendText(int reference, String text);

    public void start(int reference);

    public void stop(int reference);

    public void dispose(int reference);
}

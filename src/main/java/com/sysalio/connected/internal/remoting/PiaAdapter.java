/*
 * register returns an int for a pair of identifiers; the remaining methods use an int reference to
 * manage a callback, toggle enabled, send or update bytes, and unregister.
 */
package com.sysalio.connected.internal.remoting;

public interface PiaAdapter  {

    public int register(String identFrom, String identTo) ;

    public PiaAdapterCallback getCallback(int reference) ;

    public void setCallback(int reference, PiaAdapterCallback callback) throws ConnectionException, PermissionDeniedException;

    public void setEnabled(int reference, boolean enabled) ;

    public void sendData(int reference, byte[] bytes) ;

    public void unregister(int reference) ;

    public void updateData(int reference, byte[] bytes) ;
}

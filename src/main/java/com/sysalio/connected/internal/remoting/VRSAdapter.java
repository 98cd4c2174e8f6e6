package com.sysalio.connected.internal.remoting;

/**
 * Adapter for VRS. open returns the reference used by close and setListening.
 */
public interface VRSAdapter  {

    public int open() throws ConnectionException, PermissionDeniedException;

    public void close(int reference) throws ConnectionException, PermissionDeniedException;

    /**
     * Declares only PermissionDeniedException, not ConnectionException.
     */
    public void setListening(int reference, int value, boolean isVRS) throws PermissionDeniedException;

    public void setCallback(VRSAdapterCallback callback); 
}

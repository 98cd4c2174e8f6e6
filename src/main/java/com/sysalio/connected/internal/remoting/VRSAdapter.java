package com.sysalio.connected.internal.remoting;

/**
 * Adapter for VRS. open returns the reference used by close and exportResult.
 */
public interface VRSAdapter  {

    public int open() throws ConnectionException, PermissionDeniedException;

    public void close(int reference) throws ConnectionException, PermissionDeniedException;

    /**
     * Declares only PermissionDeniedException, not ConnectionException.
     */
    public void exportResult(int reference, int id, boolean exported) throws PermissionDeniedException;

    public void setCallback(VRSAdapterCallback callback); 
}

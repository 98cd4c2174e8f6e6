/*
 * Declares audio control: getState reports an int state, volume and its limits are set per int
 * source, and muting, activation, callback lookup and release are keyed by an int reference.
 */
package com.sysalio.connected.internal.remoting;

public interface AudioAdapter   {

    public int getState() throws ConnectionException, PermissionDeniedException;

    public void setActive(int reference);

    public void setVolume(int value, int source) throws ConnectionException, PermissionDeniedException;

    public void setVolumeLimits(int min, int max, int source) throws ConnectionException, PermissionDeniedException;

    public void registerCallback(int reference, AudioAdapterCallback callback) throws ConnectionException, PermissionDeniedException;

    /**
     * Unlike registerCallback, this sets a single listener with no reference.
     */
    public void setListener(AudioAdapterCallback callback);

    public void setMuted(int reference, int muted) throws ConnectionException, PermissionDeniedException;

    public void release(int reference) throws ConnectionException, PermissionDeniedException;

    public AudioAdapterCallback getCallback(int reference);
}

/*
 * Declares the Rhmi interface: register takes an id and version parts and returns an int, and the
 * other methods take an int, named handle or id, to set properties, flags, values and text, load
 * or write resources, manage a callback, and close or release.
 */
package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.Version;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

public interface RhmiAdapter   {

    public int register(String id, Version majorVersion, String minorVersion, String patchVersion) throws ConnectionException, PermissionDeniedException;

    public void close(int id) throws ConnectionException, PermissionDeniedException;

    /**
     * Sets one property as a string; setProperties sets several at once from a map keyed by
     * Integer.
     */
    public void setProperty(int handle, int id, int property, String avalue) throws ConnectionException, PermissionDeniedException;

    public void setProperties(int handle, int type, int id, Map<Integer, Object> patterns) throws ConnectionException, PermissionDeniedException;

    /**
     * Here id comes first and handle second, the reverse of most methods in this interface.
     */
    public void setFlag(int id, int handle, int operation, boolean uniform) throws ConnectionException, PermissionDeniedException;

    public void setValue(int handle, int id, Object window) throws ConnectionException, PermissionDeniedException;

    public void setText(int handle, int id, String intent) throws ConnectionException, PermissionDeniedException;

    public void setValues(int handle, int id, Map<Object, Object> schema) throws ConnectionException, PermissionDeniedException;

    public void setCallback(int handle, RhmiAdapterCallback callback) throws ConnectionException, PermissionDeniedException;

    public void loadResource(int handle, BMWRemoting.RHMIResourceType id, byte[] player) throws ConnectionException, PermissionDeniedException;

    /**
     * The only method here returning a boolean; it writes count and a byte array for a resource
     * type.
     */
    public boolean writeResource(int id, BMWRemoting.RHMIResourceType position, int count, byte[] uiMessage) throws ConnectionException, PermissionDeniedException;

    public RhmiAdapterCallback getCallback(int handle) ;

    public void updateText(int handle, int property, String value) throws ConnectionException, PermissionDeniedException;

    public void updateProperty(int handle, int controller, int length, String key) throws ConnectionException, PermissionDeniedException;

    public void release(int handle) throws ConnectionException, PermissionDeniedException;

}

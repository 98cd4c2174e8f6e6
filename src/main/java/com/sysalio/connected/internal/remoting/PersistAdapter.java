/*
 * Loads a map of resources for a persistent resource type, and stores one resource as bytes under
 * an int id within a type.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

public interface PersistAdapter   {

    public Map load(BMWRemoting.PersistentResourceType type) throws ConnectionException, PermissionDeniedException;

    public void store(BMWRemoting.PersistentResourceType type, int id, byte[] resource) throws ConnectionException, PermissionDeniedException;
}

/*
 * Fetches a map of capabilities for a string argument.
 */
package com.sysalio.connected.internal.remoting;

import java.util.Map;

public interface CapabilityAdapter  {

    public Map<Object, Object> getCapabilities(String asArg) throws ConnectionException, PermissionDeniedException;

}

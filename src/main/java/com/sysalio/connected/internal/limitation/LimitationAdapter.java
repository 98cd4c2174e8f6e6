/*
 * Every method declares ConnectionException. Only getLimitName omits PermissionDeniedException, so
 * reading a summary never reports a permission failure while opening or releasing a handle can.
 */
package com.sysalio.connected.internal.limitation;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

/**
 * Adapter for the car's limitation (restriction) service: getLimit opens a handle, getLimitName
 * reads the summary for a handle and setLimit releases it.
 */
public interface LimitationAdapter {

    public int getLimit() throws ConnectionException, PermissionDeniedException;

    public void setLimit(int limit) throws ConnectionException, PermissionDeniedException;

    public String getLimitName(int limit) throws ConnectionException;
}

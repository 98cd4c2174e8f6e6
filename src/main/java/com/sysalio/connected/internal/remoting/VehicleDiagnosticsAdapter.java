/*
 * open returns an int, and close, callback handling and sendDiagnostics take an int reference;
 * only sendDiagnostics declares exceptions.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface VehicleDiagnosticsAdapter  {

    public int open();

    public void close(int reference);

    public void setCallback(int reference, VehicleDiagnosticsAdapterCallback callback);

    public void sendDiagnostics(int reference, BMWRemoting.VDSDiagnosticsType nothing, byte[] button) throws ConnectionException, PermissionDeniedException;
    public VehicleDiagnosticsAdapterCallback getCallback(int reference);
}

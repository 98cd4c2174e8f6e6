/*
 * Defines the callback that receives vehicle diagnostics type and raw payload.
 */
package com.sysalio.connected.internal.vds;

import de.torvatec.idrive.BMWRemoting;

public interface VehicleDiagnosticsListener {
	public abstract void onDiagnostics(BMWRemoting.VDSDiagnosticsType type, byte[] data);

}

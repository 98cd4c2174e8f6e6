/*
 * Receives diagnostics bytes for a reference together with their diagnostics type.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface VehicleDiagnosticsAdapterCallback {

	public void onDiagnostics(int reference, BMWRemoting.VDSDiagnosticsType origCallback, byte[] bytes);
}

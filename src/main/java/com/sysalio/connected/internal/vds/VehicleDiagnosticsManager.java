/*
 * Wraps the diagnostics adapter taken from the car connection. The constructor opens a handle and
 * registers a callback; diagnostics arriving on that callback go to every registered listener, and
 * sendResponse sends data back through the same handle. A handle of -1 means none is open: release
 * closes it and drops all listeners, and sendResponse reopens it on demand.
 */
package com.sysalio.connected.internal.vds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapter;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

import java.util.ArrayList;
import java.util.List;

public class VehicleDiagnosticsManager {

	final static Logger logger = Logger.getLogger("VDS");
	private VehicleDiagnosticsAdapter adapter = null;
	/**
	 * -1 marks no open handle; destroyHandle resets to it and sendResponse checks it.
	 */
	private int handle = -1;
	final List<VehicleDiagnosticsListener> listeners = new ArrayList<VehicleDiagnosticsListener>();

	public VehicleDiagnosticsManager(CarContext context) {
		logger.debug("VehicleDiagnosticsManager");
		this.adapter = (VehicleDiagnosticsAdapter) context.getCarConnection().getAdapter("VEHICLE_DIAGNOSTICS_ADAPTER");
		createHandle();
	}

	private void createHandle() {
		logger.debug("createHandle");
		try {
			handle = adapter.open();
			// The callback is bound to the new handle; both checked failures are rethrown as
			// IllegalStateException.
			adapter.setCallback(handle, adapterCallback);

		} catch (ConnectionException e) {
			throw new IllegalStateException("Failed to connect to VDS service", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}
	}

	private void destroyHandle() {
		logger.debug("destroyHandle");
		if (handle != -1) {
			try {
				adapter.close(handle);
			} catch (Exception e) {
				// nop
			}
		}
		// Reset even when close threw, so the next sendResponse opens a fresh handle.
		handle = -1;
	}

	public void release() {
		destroyHandle();
		// After release, a reopened handle delivers to no one until listeners are added again.
		listeners.clear();
	}

	public void addListener(final VehicleDiagnosticsListener listener) {
		logger.debug("addVehicleDiagnosticListener");
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void sendResponse(BMWRemoting.VDSDiagnosticsType type, byte[] data) {
		// A null payload is logged with length -1.
		logger.debug("respond %d %d", type.ordinal(), (data != null) ? data.length : -1);

		// Reopening here also re-registers the callback via createHandle.
		if (handle == -1) {
			createHandle();
		}
		try {
			adapter.sendDiagnostics(handle, type, data);
		} catch (ConnectionException e) {
			throw new IllegalStateException("Failed to connect to VDS service", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}
	}

	public void removeListener(final VehicleDiagnosticsListener listener) {
		logger.debug("removeVehicleDiagnosticListener");
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	private final VehicleDiagnosticsAdapterCallback adapterCallback =
			new VehicleDiagnosticsAdapterCallback() {

				@Override
				public void onDiagnostics(final int handle, final BMWRemoting.VDSDiagnosticsType type, final byte[] data) {

					logger.debug("diagnosticHandler %d %d %d", handle, type.ordinal(), (data != null) ? data.length
							: -1);
					// Every listener gets the same array instance; the handle argument is only
					// logged.
					for (VehicleDiagnosticsListener vdl : listeners) {
						vdl.onDiagnostics(type, data);
					}
				}

			};
}

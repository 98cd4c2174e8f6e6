/*
 * Wraps an application-manager handle obtained from the car connection's AM adapter and routes
 * incoming events to listeners keyed by an ident string. The handle starts at -1 and is created on
 * demand by start, stop, pause, sendParameters and addListener, using the MAC address last given
 * to setMacAddress. addListener registers an ident with the car and stores the listener.
 * removeListener unregisters it and releases the handle once the map is empty. The adapter
 * callback looks up the listener by ident and passes it only the event parameter.
 */
package com.sysalio.connected.internal.am;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.remoting.AmAdapter;
import com.sysalio.connected.internal.remoting.AmAdapterCallback;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.MacAddressHelper;
import com.google.common.base.Preconditions;

import de.torvatec.idrive.BMWRemoting;

import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages the application manager handle in the car and dispatches its events
 * to the registered listeners.
 */
public class ApplicationManager {

	/**
	 * The logger instance.
	 */
	private static final Logger LOGGER = Logger
			.getLogger("connected.library.appmanager");

	private final AmAdapterCallback adapterCallback = new AmAdapterCallback() {

		@Override
		public void onEvent(int amHandle, String ident, String param, BMWRemoting.AMEvent event) {

			// Events whose ident has no registered listener are dropped; the handle and event type
			// are not used.
			ApplicationManagerEventListener listener = listeners.get(ident);

			if (listener != null) {
				listener.onEvent(param);
			}
		}
	};

	/**
	 * Keyed by the ident from createIdent, so two listeners with equal hash codes map to the same
	 * entry.
	 */
	final Map<String, ApplicationManagerEventListener> listeners = new HashMap<String, ApplicationManagerEventListener>();

	private final AmAdapter adapter;

	private byte[] macAddress;

	/**
	 * -1 marks that no handle exists; destroyHandle resets to it.
	 */
	private int handle = -1;

	public ApplicationManager(CarContext context) {
		CarConnection conn = context.getCarConnection();
		adapter = (AmAdapter) conn.getAdapter("AM_ADAPTER");
		// Registered while the handle is still -1, because no handle exists at construction time.
		adapter.setCallback(handle, adapterCallback);

		if (Connected.isDebugMode()) {
			try {
				CapabilityAdapter capAdapter = (CapabilityAdapter) conn
						.getAdapter("CAPABILITY_ADAPTER");
				LOGGER.debug("HMI capabilities --- START");
				Map<Object, Object> caps = capAdapter.getCapabilities("");
				for (Map.Entry<Object, Object> entry : caps.entrySet()) {
					LOGGER.debug(" - %s = %s", entry.getKey(), entry.getValue());
				}
				LOGGER.debug("HMI capabilities --- END");
			} catch (Exception e) {
				LOGGER.error(e, "Failed to dump capabilities");
			}
		}

	}

	/**
	 * Derives the identifier under which the listener is registered in the car.
	 */
	private String createIdent(ApplicationManagerEventListener listener) {
		// Example: a hash code of 1000 gives the ident "1851"; large hash codes wrap around on int
		// overflow.
		return String.valueOf(listener.hashCode() + 851);
	}

	private void createHandle() {
		try {
			handle = adapter.sendMessage("0", macAddress);
		} catch (ConnectionException e) {
			throw new IllegalStateException("Failed to instantiate application manager", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}
	}

	private void destroyHandle() {
		try {
			adapter.release(handle);
		} catch (Exception e) {
			LOGGER.error(e, "Failed to destroy AM handle");
		}

		// Reset even when release threw, so the next call creates a fresh handle instead of
		// reusing a failed one.
		handle = -1;
	}

	public void start() {
		if (handle == -1) {
			createHandle();
		}
		adapter.start(handle);
	}

	public void addListener(ApplicationManagerEventListener listener) {
		Preconditions.checkNotNull(listener,
				"You cannot pass a null ApplicationManagerEvenListener");

		if (handle == -1) {
			createHandle();
		}

		String ident = createIdent(listener);
		LOGGER.debug("Ident: %s", ident);

		try {
			adapter.sendCommand(handle, ident);
			// Stored only after the car accepted the ident, so a failed sendCommand leaves the map
			// unchanged.
			listeners.put(ident, listener);
		} catch (ConnectionException e) {
			throw new IllegalStateException("Failed to add listener", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = MacAddressHelper.toByteArray(macAddress, ByteOrder.BIG_ENDIAN);
	}

	public void sendParameters(String method, Map params) {
		if (handle == -1) {
			createHandle();
		}
		adapter.sendCommandWithParams(handle, method, params);
	}

	public void stop() {
		if (handle == -1) {
			createHandle();
		}
		adapter.stop(handle);
	}

	public void removeListener(ApplicationManagerEventListener listener) {
		Preconditions.checkNotNull(listener,
				"You cannot pass a null ApplicationManagerEventListener");

		String ident = createIdent(listener);
		LOGGER.debug("Ident: %s", ident);

		// Unknown listeners return early without contacting the car.
		if (!listeners.containsKey(ident)) {
			return;
		}

		// Removed before notifying the car, so if sendText fails the listener is already gone
		// locally and the handle is kept.
		listeners.remove(ident);

		try {
			adapter.sendText(handle, ident);
		} catch (ConnectionException e) {
			throw new IllegalStateException("Failed to remove listener", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}

		// Removing the last listener releases the handle; any later call creates a new one.
		if (listeners.isEmpty()) {
			destroyHandle();
		}
	}

	public void pause() {
		if (handle == -1) {
			createHandle();
		}
		adapter.dispose(handle);
	}

	public void close() {
		// Releases the handle even if listeners remain; the listener map is left as is.
		destroyHandle();
	}
}

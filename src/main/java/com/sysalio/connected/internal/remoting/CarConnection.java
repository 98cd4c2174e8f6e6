package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Version;
import com.sysalio.connected.internal.remoting.etch.EtchCarConnection;

/**
 * Connection with the vehicle. The adapters, looked up by the identifiers
 * below, make the methods offered by the vehicle available internally.
 */
public abstract class CarConnection {

    /**
     * Keys for getAdapter. Each value equals its constant name, so the constants and string
     * literals give the same lookup.
     */
    public static final String AUDIO_ADAPTER               = "AUDIO_ADAPTER";
    public static final String CAPABILITY_ADAPTER          = "CAPABILITY_ADAPTER";
    public static final String CDS_ADAPTER                 = "CDS_ADAPTER";
    public static final String DIAGNOSE_ADAPTER            = "DIAGNOSE_ADAPTER";
    public static final String RHMI_ADAPTER                = "RHMI_ADAPTER";
    public static final String SAS_ADAPTER                 = "SAS_ADAPTER";
    public static final String AM_ADAPTER                  = "AM_ADAPTER";
    public static final String PIA_ADAPTER                 = "PIA_ADAPTER";
    public static final String VOICE_ADAPTER               = "VOICE_ADAPTER";
    public static final String MAP_ADAPTER                 = "MAP_ADAPTER";
    public static final String LIMITATION_ADAPTER          = "LIMITATION_ADAPTER";
    public static final String PERSIST_ADAPTER             = "PERSIST_ADAPTER";
    public static final String REMOTE_CONTROL_ADAPTER      = "REMOTE_CONTROL_ADAPTER";
    public static final String VEHICLE_DIAGNOSTICS_ADAPTER = "VEHICLE_DIAGNOSTICS_ADAPTER";
    public static final String VOICE_RECORDING_ADAPTER     = "VOICE_RECORDING_ADAPTER";

    /**
     * Creates a new Etch based car connection.
     * 
     * @param context
     *            the car context
     * @param host
     *            the host of the car
     * @param port
     *            the port of the car
     * @param keepAliveLimit
     *            the keep alive limit
     */
    public static CarConnection create(CarContext context, String host, int port, int keepAliveLimit) {
        // This is the only factory: every connection it creates is an EtchCarConnection.
        return new EtchCarConnection(context, host, port, keepAliveLimit);
    }

    /**
     * Default constructor.
     */
    protected CarConnection() {
        // do nothing
    }

    /**
     * @return The version.
     */
    public abstract Version getVersion();

    /**
     * Returns the adapter for the given identifier.
     * 
     * @param id
     *            one of the adapter identifiers
     */
    public abstract Object getAdapter(String id);

    /**
     * Establishes the connection.
     * 
     * @param timeout
     *            the timeout
     */
    public abstract void connect2(int timeout) throws ConnectionException;

    /**
     * Closes the connection.
     * 
     * @param timeout
     *            the timeout
     * @throws ConnectionException
     */
    public abstract void disconnect(int timeout) throws ConnectionException;

}

/*
 * Connects a car application to a remote ETCH server over TCP and exposes the remote services as
 * adapter objects looked up by name. The constructor builds the tcp URL. connect2 creates the
 * client stub from it and waits until the stub is up. Adapters then call out through the shared
 * server field. Inbound server events arrive at ServerCallback, which looks up the callback
 * registered for the event's handle and posts the work to a Handler on the car thread's looper.
 * Outgoing calls go through checkCarThread, which also rejects them after any ETCH timeout until a
 * successful connect2 clears the flag; the audio adapter keeps the handle, granted-connection and
 * callback bookkeeping that both directions update.
 */
package com.sysalio.connected.internal.remoting.etch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.CalledFromWrongCarThreadException;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.Version;
import com.sysalio.connected.internal.limitation.LimitationAdapter;
import com.sysalio.connected.internal.remoting.AmAdapter;
import com.sysalio.connected.internal.remoting.AmAdapterCallback;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.AudioAdapterCallback;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.DiagnoseAdapter;
import com.sysalio.connected.internal.remoting.MapAdapter;
import com.sysalio.connected.internal.remoting.MapAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.PersistAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapterCallback;
import com.sysalio.connected.internal.remoting.RemoteControlAdapter;
import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;
import com.sysalio.connected.internal.remoting.SasAdapter;
import com.sysalio.connected.internal.remoting.VRSAdapter;
import com.sysalio.connected.internal.remoting.VRSAdapterCallback;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapter;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapterCallback;
import com.sysalio.connected.internal.remoting.VoiceAdapter;
import com.sysalio.connected.internal.remoting.VoiceAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting.AMEvent;
import de.torvatec.idrive.BMWRemoting.AVButtonEvent;
import de.torvatec.idrive.BMWRemoting.AVConnectionType;
import de.torvatec.idrive.BMWRemoting.AVPlayerState;
import de.torvatec.idrive.BMWRemoting.IllegalArgumentException;
import de.torvatec.idrive.BMWRemoting.LockEvent;
import de.torvatec.idrive.BMWRemoting.MapEvent;
import de.torvatec.idrive.BMWRemoting.PIAEvent;
import de.torvatec.idrive.BMWRemoting.PlaybackState;
import de.torvatec.idrive.BMWRemoting.SecurityException;
import de.torvatec.idrive.BMWRemoting.ServiceException;
import de.torvatec.idrive.BMWRemoting.VDSDiagnosticsType;
import de.torvatec.idrive.BMWRemoting.VRSEvent;
import de.torvatec.idrive.BMWRemoting.VersionInfo;
import de.torvatec.idrive.BMWRemoting.VoiceSessionStateType;
import de.torvatec.idrive.BMWRemotingClient;
import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.RemoteBMWRemotingServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.etch.util.TimeoutException;

/**
 * Establishes a connection via ETCH.
 */
@SuppressLint("UseSparseArrays")
public class EtchCarConnection extends CarConnection {

    /**
     * Audio adapter that manages AV handles, connection types and audio callbacks.
     */
    public final class InternalAudioAdapter implements AudioAdapter {

        /** Constant for an invalid AV handle. */
        protected static final int INVALID_HANDLE = -1;

        /**
         * Associates connection types with AV handles.
         */
        protected class Entry<K, V> {
            /**
             * The connection type held by this pair; in the audio adapter's list it is the type
             * the server granted.
             */
            final K key;

            /**
             * The AV handle the connection type was granted to; removeConnectionEntry matches
             * entries on this value.
             */
            final V value;

            public Entry(K key, V value) {
                this.key = key;
                this.value = value;
            }

            public final K getKey() {
                return key;
            }

            public final V getValue() {
                return value;
            }
        }

        /**
         * Single listener set through setListener; button events go to it whatever the handle,
         * while getCallback(int) reads the per-handle callbacks map instead.
         */
        private AudioAdapterCallback callback;

        /** ClientID - avHandle mapping */
        private final Map<String, Integer> handlesByName;

        /** Connection Type - avHandle mapping */
        private final List<Entry<AVConnectionType, Integer>> connectionEntries;

        /** AvHandle - AudioAdapterCallback mapping */
        private final Map<Integer, AudioAdapterCallback> callbacks;

        /**
         * Starts with no handles, no granted connections and no callbacks; handlesByName is filled
         * only by getOrCreateAvHandle.
         */
        InternalAudioAdapter() {

            handlesByName = new HashMap<String, Integer>();
            connectionEntries = new ArrayList<Entry<AVConnectionType, Integer>>();
            callbacks = new HashMap<Integer, AudioAdapterCallback>();
        }

        /**
         * Returns the cached handle for clientName when one is stored and is not INVALID_HANDLE;
         * otherwise it asks the server for a new handle and caches it under the name used.
         */
        private int getOrCreateAvHandle(String clientName) {

            if (handlesByName.containsKey(clientName)) {

                int handle = handlesByName.get(clientName);

                // A stored INVALID_HANDLE counts as no handle, so the code falls through and
                // requests a new one.
                if (handle != INVALID_HANDLE) {
                    return handle;
                }
            }

            // Only the creation path is checked; a cached handle is returned from any thread, even
            // after a timeout.
            checkCarThread();

            // closeConnection, setVolume and setVolumeLimits map server errors the same way:
            // argument and service errors become ConnectionException, security errors become
            // PermissionDeniedException, and a timeout sets timedOut before becoming
            // ConnectionException.
            try {

                if (clientName == null) {
                    // without a client name the application name is used
                    clientName = applicationName;
                }

                log.debug("ETCH Call: av_create instID %d, applicationName %s", instanceId, clientName);

                // The server returns the new AV handle for this instance id and client name.
                int avHandle = server.setAppProperty(null, instanceId, clientName);

                log.debug("Etch Call Result: Got new AV handle %d. Setting AV connection on pending", avHandle);

                // Because of this cache, a second call with the same name returns this handle with
                // no server round trip.
                handlesByName.put(clientName, avHandle);

                return avHandle;
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                // Once timedOut is set, checkCarThread rejects every later checked call until a
                // successful connect2 resets it.
                timedOut = true;
                throw new ConnectionException(e);
            }

        }

        /**
         * Asks the server to release the given connection type for the handle; connectionType is
         * an AVConnectionType ordinal converted through EnumUtil.enumConstantAt.
         */
        private void closeConnection(int avHandle, int connectionType) {
            checkCarThread();

            try {

                showDebugInfo("ETCH: closeConnection handle: " + avHandle + " type" + connectionType);

                log.debug("ETCH Call: closeConnection for handle %d, connectionType %d", avHandle,
                      connectionType);

                server.releaseConnection(avHandle, EnumUtil.enumConstantAt(connectionType, AVConnectionType.class));
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                timedOut = true;
                throw new ConnectionException(e);
            }
        }

        /**
         * Removes only the first granted entry for the handle, so a handle with two entries keeps
         * the second. It is synchronized with addConnectionEntry because ServerCallback calls it
         * directly, before posting to the handler, as well as the car-thread methods here.
         */
        private synchronized void removeConnectionEntry(int avHandle) {

            Entry<AVConnectionType, Integer> entry = null;

            for (Entry<AVConnectionType, Integer> e : connectionEntries) {

                // getValue() is unboxed here, so handles compare by number, not by Integer
                // identity.
                if (e.getValue() == avHandle) {
                    entry = e;
                    break;
                }
            }

            if (entry != null) {
                connectionEntries.remove(entry);
            }

        }

        /**
         * Returns the AV handle for the application name and creates it on first use; the int
         * returned is that handle.
         */
        @Override
        public int getState() throws ConnectionException, PermissionDeniedException {

            return getOrCreateAvHandle(null);
        }

        /**
         * Works like getState but for a named client, so one application can hold several handles,
         * one per distinct name.
         */
        public int createAvHandle(String name) throws ConnectionException, PermissionDeniedException {
            return getOrCreateAvHandle(name);
        }

        /**
         * Drops only the per-handle callback; the handle stays cached and the server is not
         * contacted.
         */
        @Override
        public void setActive(int avHandle) {

            log.debug("unregistring audioAdapterCallback for handle %d", avHandle);
            callbacks.remove(avHandle);
        }

        /**
         * Sends a connection request for the handle and type. Nothing is recorded here;
         * connectionEntries gains an entry only when av_connectionGranted arrives.
         */
        @Override
        public void setVolume(int avHandle, int connectionTypeOrdinal) throws ConnectionException,
            PermissionDeniedException {

            checkCarThread();

            // The conversion runs before the try block, so any exception it throws reaches the
            // caller without being wrapped.
            AVConnectionType connectionType = EnumUtil.enumConstantAt(connectionTypeOrdinal,
                AVConnectionType.class);

            showDebugInfo("ETCH: requestConnection(" + avHandle + "): " + connectionTypeOrdinal);

            try {

                log.debug("ETCH Call: av_requestConnetion handle %d, connectionType %d", avHandle,
                      connectionTypeOrdinal);

                server.requestConnection(avHandle, connectionType);

            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                timedOut = true;
                throw new ConnectionException(e);
            }
        }

        /**
         * Reports a player state for the handle's connection, with both ordinals converted through
         * EnumUtil. A handle not in handlesByName is ignored without a server call.
         */
        @Override
        public void setVolumeLimits(int avHandle, int connectionType, int state)
            throws ConnectionException, PermissionDeniedException {
            // The thread and timeout check comes before the handle test, so even an unknown handle
            // fails when called off the car thread.
            checkCarThread();

            // if we don't find the avHandle, we simply do nothing
            if (!handlesByName.containsValue(avHandle)) {
                return;
            }

            try {

                showDebugInfo("ETCH: av_playerStateChanged for handle " + avHandle + "state: " + state);

                log.debug("ETCH Call: av_playerStateChanged for handle %d, connectionType %d, player state %d",
                      avHandle, connectionType, state);

                server.setPlayerState(avHandle, EnumUtil.enumConstantAt(connectionType, AVConnectionType.class),
                                      EnumUtil.enumConstantAt(state, AVPlayerState.class));
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                timedOut = true;
                throw new ConnectionException(e);
            }
        }

        /**
         * Stores the callback or replaces an earlier one for the handle; it does not check that
         * the handle exists and does not contact the server.
         */
        @Override
        public void registerCallback(int avHandle, AudioAdapterCallback audioAdapterCallback)
            throws ConnectionException, PermissionDeniedException {

            log.debug("registring audioAdapterCallback for handle %d", avHandle);
            callbacks.put(avHandle, audioAdapterCallback);
        }

        /**
         * Replaces any earlier listener; setting null stops av_multimediaButtonEvent from posting
         * button events.
         */
        @Override
        public void setListener(AudioAdapterCallback audioAdapterCallback) {

            this.callback = audioAdapterCallback;
        }

        /**
         * Called from av_connectionGranted. The list keeps duplicates, so a type granted twice to
         * the same handle yields two entries.
         */
        public synchronized void addConnectionEntry(AVConnectionType e, int connectionId) {

            connectionEntries.add(new Entry<AVConnectionType, Integer>(e, Integer.valueOf(connectionId)));
        }

        /**
         * Returns the single listener, or null before setListener has been called.
         */
        public AudioAdapterCallback getCallback() {

            return callback;
        }

        /**
         * Returns null when no callback was registered for the handle, or after setActive removed
         * it.
         */
        @Override
        public AudioAdapterCallback getCallback(int handle) {

            log.debug("getting audioAdapterCallback for handle %d", handle);
            return callbacks.get(handle);
        }

        /**
         * Closes the connection type on the server and then forgets one granted entry for the
         * handle; if closeConnection throws, the entry stays.
         */
        @Override
        public void setMuted(int handle, int connectionTypeOrdinal) throws ConnectionException,
            PermissionDeniedException {

            checkCarThread();

            closeConnection(handle, connectionTypeOrdinal);

            removeConnectionEntry(handle);
        }

        /**
         * Disposes a handle. An unknown handle is ignored; otherwise the server is called, every
         * client name mapped to the handle is dropped from the cache and one granted entry is
         * removed. Callbacks registered for the handle stay in the map.
         */
        @Override
        public void release(int avHandle) throws ConnectionException, PermissionDeniedException {

            checkCarThread();

            if (!handlesByName.containsValue(avHandle)) {
                return;
            }

            log.debug("ETCH Call: av_dispose handle %d", avHandle);

            // This call is outside any try block, so any exception it raises reaches the caller
            // unwrapped and timedOut is not set.
            server.pollEvent(avHandle);

            if (handlesByName.containsValue(avHandle)) {
                // removeAll on the values view deletes every name mapped to this handle; for
                // example, names "a" and "b" both on handle 7 are both removed.
                handlesByName.values().removeAll(Collections.singleton(avHandle));
            }

            removeConnectionEntry(avHandle);
        }

    }

    /** The logger for this class. */
    static final Logger log = Logger.getLogger("connected.library.connection");

    /** The android context. */
    private final Context context;

    /** The external application name. */
    private final String applicationName;

    /** The instance id. */
    final int instanceId;

    /** The server url. */
    private final String serverUrl;

    /** The looper of the car thread */
    private final Looper looper;

    /** The car thread id. */
    private final long threadId;

    /** Indicates if the connection is established. */
    private boolean connected;

    /** Indicates if any etch actions timed out. */
    boolean timedOut;

    /** The SAS adapter. */
    private final SasAdapter sasAdapter = new EtchCarConnection$2(this);

    /** The RHMI adapter. */
    private final RhmiAdapter rhmiAdapter = new EtchCarConnection$3(this);

    /** The capability adapter. */
    private final CapabilityAdapter capabilityAdapter = new EtchCarConnection$4(this);

    /** The am adapter. */
    private final AmAdapter amAdapter = new EtchCarConnection$5(this);

    /** The CDS adapter. */
    private final CdsAdapter cdsAdapter = new EtchCarConnection$6(this);

    /** The voice adapter. */
    private final VoiceAdapter voiceAdapter = new EtchCarConnection$7(this);

    /** The PIA adapter. */
    private final PiaAdapter piaAdapter = new EtchCarConnection$8(this);

    /** The map adapter. */
    private final MapAdapter mapAdapter = new EtchCarConnection$9(this);

    /** The vehicle diagnostics adapter. */
    private final VehicleDiagnosticsAdapter vehicleDiagnosticsAdapter = new EtchCarConnection$10(this);

    /** The diagnose adapter. */
    private final DiagnoseAdapter diagnoseAdapter = new EtchCarConnection$13(this);

    /** The limitation adapter. */
    private final LimitationAdapter limitationAdapter = new EtchCarConnection$14(this);

    /** The persist adapter. */
    private final PersistAdapter persistAdapter = new EtchCarConnection$15(this);

    /** The etch server side */
    RemoteBMWRemotingServer server;

    /** The etch server callback */
    ServerCallback serverCallback;

    /** The rcs adapter. */
    private final RemoteControlAdapter remoteControlAdapter = new EtchCarConnection$11(this);

    /** The vrs adapter. */
    private final VRSAdapter vrsAdapter = new EtchCarConnection$12(this);

    /** The etch callback for the vrs adapter */
    VRSAdapterCallback vrsCallback;

    /** The audio adapter */
    final InternalAudioAdapter audioAdapter = new InternalAudioAdapter();

    /** The ident of the property whose value is currently awaited */
    volatile String getPropertyIdent;
    /** holds the requested value of the getProperty call */
    volatile String getPropertyValue;

    /**
     * Implements the etch callbacks.
     */
    class ServerCallback implements BMWRemotingClient {

        /** The connection whose adapters receive the callbacks. */
        final EtchCarConnection connection = EtchCarConnection.this;

        /** The handler where etch callbacks will be posted to. */
        private final Handler handler;

        /**
         * Creates a new server callback.
         */
        public ServerCallback() {
            // The handler is bound to the car thread's looper, so each runnable posted below runs
            // later on the car thread, in posting order.
            handler = new Handler(looper);
        }

        /**
         * Gets the av hal callback.
         *
         * @param handle
         *            the handle
         * @return the av hal callback
         */
        AudioAdapterCallback getAudioCallback(int handle) {
            return audioAdapter.getCallback(handle);
        }

        /**
         * Takes a boxed handle; unboxing means a null handle throws NullPointerException.
         */
        static AudioAdapterCallback getAudioCallback(ServerCallback serverCallback, Integer handle) {
            return serverCallback.getAudioCallback(handle.intValue());
        }

        /**
         * Logs a notification as an error only when it is a Throwable and ignores every other
         * object.
         */
        public void onNotify(Object obj) throws Exception {
            if (!(obj instanceof Throwable)) {
                return;
            }
            log.error((Throwable) obj, "An exception occurred");
        }

        @Override
        public void transmit(Object obj) {
            throw new RuntimeException("not yet implemented");
        }

        @Override
        public VersionInfo getVersionInfo() {
            return null;
        }

        /**
         * The entry is removed at once on the calling thread, before the posted runnable can run,
         * so the audio state already reflects the deactivation when the car thread handles it.
         */
        @Override
        public void av_connectionDeactivated(final Integer avhandle, final AVConnectionType connectionType) {

            showDebugInfo("av_connectionDeactivated (" + avhandle + "): " + connectionType);

            audioAdapter.removeConnectionEntry(avhandle);
            log.debug("ETCH Callback: av_connectionDeactivated. Handle %d, connectionType %d", avhandle,
                  connectionType.ordinal());

            handler.post(new EtchCarConnection$ServerCallback$1(this, avhandle, connectionType));
        }

        /**
         * Handled like a deactivation: the entry for the handle is dropped immediately and the
         * notice is posted to the car thread.
         */
        @Override
        public void av_connectionDenied(final Integer avhandle, final AVConnectionType connectionType) {

            showDebugInfo("av_connectionDenied (" + avhandle + "): " + connectionType);

            audioAdapter.removeConnectionEntry(avhandle);
            log.debug("ETCH Callback: av_connectionDenied. Handle %d, connectionType %d", avhandle,
                  connectionType.ordinal());

            handler.post(new EtchCarConnection$ServerCallback$2(this, avhandle, connectionType));
        }

        /**
         * Unlike denial and deactivation, a grant adds an entry pairing the type with the handle
         * before it posts the notice.
         */
        @Override
        public void av_connectionGranted(final Integer avhandle, final AVConnectionType connectionType) {

            showDebugInfo("av_connectionGranted (" + avhandle + "): " + connectionType);

            log.debug("ETCH Callback: av_connectionGranted. Handle %d, connectionType %d", avhandle,
                  connectionType.ordinal());

            audioAdapter.addConnectionEntry(connectionType, avhandle.intValue());

            handler.post(new AvConnectionGrantedRunnable(this, avhandle, connectionType));

        }

        /**
         * Only posts the request to the car thread; no adapter state changes here.
         */
        @Override
        public void av_requestPlayerState(final Integer avhandle, final AVConnectionType connectionType,
            final AVPlayerState playerState) {

            showDebugInfo("av_requestPlayerState (" + avhandle + "): " + connectionType + ", state: "
                + playerState);

            log.debug("ETCH Callback: av_requestPlayerState. Handle %d, connectionType %d, playerState %d", avhandle,
                  connectionType.ordinal(), playerState.ordinal());

            handler.post(new AvPlayerStateRunnable(this, avhandle, connectionType, playerState));

        }

        @Override
        public void av_multimediaButtonEvent(final Integer avhandle, final AVButtonEvent buttonEvent) {

            showDebugInfo("av_multimediaButtonEvent (" + avhandle + "): " + buttonEvent);

            log.debug("ETCH Callback: av_multimediaButtonEvent handle %d: %d", avhandle, buttonEvent.ordinal());

            // Button events go to the single listener set through setListener, whatever the handle.
            if (audioAdapter.getCallback() != null) {

                handler.post(new AvMultimediaButtonRunnable(this, avhandle, buttonEvent));
            }
        }

        /**
         * The RHMI callback is looked up when the event arrives; if the handle has none, the event
         * is dropped rather than queued.
         */
        @Override
        public void rhmi_onHmiEvent(final Integer avhandle, final String resultset, final Integer perspecid,
            final Integer resultcode, final Map<?, ?> resultData) {

            final RhmiAdapterCallback callback = rhmiAdapter.getCallback(avhandle);
            if (callback != null) {

                handler.post(new RhmiStateEventRunnable(this, callback, avhandle, resultset, perspecid, resultcode,
                                                        resultData));
            }
        }

        @Override
        public void rhmi_onActionEvent(final Integer avhandle, final String resultset, final Integer perspecid,
            final Map<?, ?> properties) {

            final RhmiAdapterCallback callback = rhmiAdapter.getCallback(avhandle);
            if (callback != null) {

                handler.post(new RhmiActionEventRunnable(this, callback, avhandle, resultset, perspecid, properties));
            }
        }

        /**
         * As with RHMI, a callback registered after this lookup does not receive this event.
         */
        @Override
        public void am_onEvent(final Integer avhandle, final String appId, final String compId,
            final AMEvent event) {
            final AmAdapterCallback callback = amAdapter.getCallback(avhandle);

            if (callback != null) {

                handler.post(new AmAppEventRunnable(this, callback, avhandle, appId, compId, event));
            }
        }

        /**
         * With no CDS callbacks registered, the event is dropped. When ident matches the property
         * currently awaited, the value goes straight to the waiting thread under the ident's
         * monitor and nothing is posted. Any other ident is posted to all callbacks on the car
         * thread.
         */
        @Override
        public void cds_onPropertyChangedEvent(final Integer avhandle, final String ident, final String property,
            final String value) {
            final List<CdsAdapterCallback> callbacks = cdsAdapter.getCallbacks();
            if (callbacks.size() != 0) {
                if (ident.equals(getPropertyIdent)) {
                    log.debug("cds_onPropertyChangedEvent: ident equals mGetPropertyIdent (%s)", getPropertyIdent);
                    // return value if the request thread is currently
                    // waiting.
                    synchronized (getPropertyIdent) {
                        // The value is written before notifyAll while the monitor is held, so a
                        // woken thread sees it when it reacquires the lock.
                        getPropertyValue = value;
                        getPropertyIdent.notifyAll();
                    }
                } else {
                    log.debug("cds_onPropertyChangedEvent: posting callback");
                    handler.post(new CdsValueChangedRunnable(this, callbacks,
                                                             avhandle, ident, property, value));
                }
            }
        }

        /**
         * Routes events like cds_onPropertyChangedEvent does. A waiting request receives only the
         * string value; b64image goes only to the posted callbacks.
         */
        @Override
        public void cds_onPropertyChangedBinaryEvent(final Integer avhandle, final String ident,
            final String property, final String value, final byte[] b64image) {
            final List<CdsAdapterCallback> callbacks = cdsAdapter.getCallbacks();
            log.debug("cds_onPropertyChangedBinaryEvent(%d, %s, %s, %s) callbacks=%d", avhandle, ident, property,
                  value, callbacks.size());
            if (callbacks.size() != 0) {
                if (ident.equals(getPropertyIdent)) {
                    log.debug("cds_onPropertyChangedBinaryEvent: ident equals mGetPropertyIdent (%s)",
                          getPropertyIdent);
                    // return value if the request thread is currently
                    // waiting.
                    synchronized (getPropertyIdent) {
                        getPropertyValue = value;
                        getPropertyIdent.notifyAll();
                    }
                } else {
                    log.debug("cds_onPropertyChangedBinaryEvent: posting callback");
                    handler.post(new CdsDataChangedRunnable(this, callbacks,
                                                            avhandle, ident, property, value, b64image));
                }
            }
        }

        /**
         * The remote-control events all follow one pattern: fetch the callback for the handle, log
         * it, and post only when one exists.
         */
        @Override
        public void rcs_headphoneEvent(final Integer avhandle, final Boolean mute) {

            final RemoteControlAdapterCallback callback = remoteControlAdapter.getCallback(avhandle.intValue());

            log.debug("rcs_headphoneEvent(): callback=" + callback);
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$20(this, callback, avhandle, mute));
            }
        }

        /**
         * Diagnostics for a handle without a vehicle-diagnostics callback are dropped.
         */
        @Override
        public void vds_onReceivedVehicleDiagnostics(final Integer avhandle,
            final VDSDiagnosticsType diagnosticsType, final byte[] content) {
            final VehicleDiagnosticsAdapterCallback callback = vehicleDiagnosticsAdapter.getCallback(avhandle);

            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$21(this, callback, avhandle, diagnosticsType,
                                                                     content));
            }

        }

        @Override
        public void vrs_onVRSEventReceived(Integer avhandle, VRSEvent event, Integer sessionId, byte[] data) {

            if (vrsCallback != null) {
                // Events reach listeners with the session id, not the handle.
                handler.post(new VrsEventRunnable(this, event, sessionId, data));
            }
        }

        /**
         * Session state changes are forwarded only for handles that have a voice callback.
         */
        @Override
        public void voice_onSessionStateChanged(final Integer avhandle, final VoiceSessionStateType stateType) {
            final VoiceAdapterCallback callback = voiceAdapter.getCallback(avhandle.intValue());
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$10(this, callback, avhandle, stateType));
            }
        }

        /**
         * PIA events are forwarded only when the handle has a PIA callback.
         */
        @Override
        public void pia_onEvent(final Integer avhandle, final PIAEvent event, final byte[] data) {
            final PiaAdapterCallback callback = piaAdapter.getCallback(avhandle.intValue());
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$11(this, callback, avhandle, event, data));
            }
        }

        /**
         * Map events keep their eventId and are forwarded only when the handle has a map callback.
         */
        @Override
        public void map_onEvent(final Integer avhandle, final Integer eventId, final MapEvent event) {
            final MapAdapterCallback callback = mapAdapter.getCallback(avhandle.intValue());
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$12(this, callback, avhandle, eventId, event));
            }
        }

        @Override
        public void configure(final Integer avhandle, final Integer eventId, final Integer value)
            throws ServiceException, IllegalArgumentException {
        }

        /**
         * A lock event is logged either way but reaches the car thread only when a remote-control
         * callback exists for the handle.
         */
        @Override
        public void rcs_lockEvent(final Integer avhandle, final LockEvent event) {

            final RemoteControlAdapterCallback callback = remoteControlAdapter.getCallback(avhandle.intValue());

            log.debug("rcs_lockEvent(): callback=" + callback);
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$13(this, callback, avhandle, event));
            }

        }

        @Override
        public void rcs_control(final Integer avhandle, final Boolean playActive, final Boolean recordActive) {

            final RemoteControlAdapterCallback callback = remoteControlAdapter.getCallback(avhandle.intValue());

            log.debug("rcs_control(): callback=" + callback);

            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$14(this, callback, avhandle, playActive,
                                                                     recordActive));
            }
        }

        @Override
        public void rcs_entSourceEvent(final Integer avhandle, final Integer source) {

            final RemoteControlAdapterCallback callback = remoteControlAdapter.getCallback(avhandle.intValue());

            log.debug("rcs_entSourceEvent(): callback=" + callback);
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$17(this, callback, avhandle, source));
            }

        }

        @Override
        public void rcs_muteEvent(final Integer avhandle, final Boolean mute) {

            final RemoteControlAdapterCallback callback = remoteControlAdapter.getCallback(avhandle.intValue());

            log.debug("rcs_muteEvent(): callback=" + callback);
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$15(this, callback, avhandle, mute));
            }

        }

        @Override
        public void rcs_playbackEvent(final Integer avhandle, final PlaybackState event) {

            final RemoteControlAdapterCallback callback = remoteControlAdapter.getCallback(avhandle.intValue());

            log.debug("rcs_playbackEvent(): callback=" + callback);
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$19(this, callback, avhandle, event));
            }

        }

        @Override
        public void rcs_entListEvent(final Integer avhandle, final Integer index, final String entry,
            final Boolean active, final Boolean visible) {

            final RemoteControlAdapterCallback callback = remoteControlAdapter.getCallback(avhandle.intValue());

            log.debug("rcs_entListEvent(): callback=" + callback);
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$16(this, callback, avhandle, index, entry, active,
                                                                     visible));
            }
        }

        /**
         * The playlist array is handed to the posted runnable along with both indices.
         */
        @Override
        public void rcs_entPlaylistEvent(final Integer avhandle, final Integer entryIndex,
            final Integer playlistIndex, final String[] playlist) {
            final RemoteControlAdapterCallback callback = remoteControlAdapter.getCallback(avhandle.intValue());

            log.debug("rcs_entPlaylistEvent(): callback=" + callback);
            if (callback != null) {
                handler.post(new EtchCarConnection$ServerCallback$18(this, callback, avhandle, entryIndex,
                                                                     playlistIndex, playlist));
            }
        }
    }

    /**
     * Creates new instance of this etch car connection.
     *
     * @param carContext
     *            the context of the car application that will use this connection.
     * @param host
     *            the remote host address or name.
     * @param port
     *            the remoting port.
     * @param instanceId
     *            the instance id to use when creating AV handles
     */
    public EtchCarConnection(CarContext carContext, String host, int port, int instanceId) {

        // The constructor's thread becomes the thread that checkCarThread demands, while callbacks
        // run on carContext's looper. If these are different threads, code run from posted
        // callbacks fails checkCarThread.
        this.context = carContext.getAndroidContext();
        looper = carContext.getLooper();
        threadId = Thread.currentThread().getId();
        applicationName = carContext.getApplicationName();
        this.instanceId = instanceId;
        serverUrl = String.format("tcp://%s:%d?Packetizer.maxPktSize=8388608&TcpTransport.noDelay=true", host,
                                  port);
    }

    /**
     * Converts the specified version to an ETCH {@link VersionInfo} object.
     *
     * @param version
     *            the version.
     * @return the version info.
     */
    VersionInfo toVersionInfo(Version version) {

        // Boxes the three parts in major, minor, revision order.
        return new VersionInfo(Integer.valueOf(version.getMajor()), Integer.valueOf(version.getMinor()),
                               Integer.valueOf(version.getRevision()));
    }

    /**
     * In debug mode, broadcasts the text as the DEBUG_INFO extra of an intent. Otherwise nothing
     * is sent, though callers have already built the string.
     */
    private void showDebugInfo(final String debugString) {
        if (Connected.isDebugMode()) {

            Intent intent = new Intent("com.sysalio.connected.app.DEBUG_INFO");
            intent.putExtra("DEBUG_INFO", debugString);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Stops processing if not running on the car thread.
     *
     */
    final void checkCarThread() {
        // The timeout test comes first, so after any timeout even calls on the car thread fail
        // until connect2 clears timedOut.
        if (timedOut) {
            throw new ConnectionException(
                "EtchCarConnection once timed out. assuming connection is down.");
        }
        long currentThreadId = Thread.currentThread().getId();
        // Thread ids are compared rather than Thread objects; the expected id was taken in the
        // constructor.
        if (currentThreadId != threadId) {
            throw new CalledFromWrongCarThreadException(String.format(
                "called from wrong car thread %d (expected %d), use CarContext.runOnCarThread instead",
                Long.valueOf(currentThreadId), Long.valueOf(threadId)));
        }
    }

    /**
     * Reads the version from the server stub, so connect2 must have run first. Unlike the adapter
     * calls, it does no thread or timeout check and maps no exceptions.
     */
    @Override
    public Version getVersion() {
        VersionInfo versionInfo = server.getVersionInfo();
        return new Version(versionInfo.major, versionInfo.minor, versionInfo.revision);
    }

    /**
     * Matches names exactly and case-sensitively; a null or unknown name returns null.
     */
    @Override
    public Object getAdapter(String adapterName) {

        if (adapterName != null) {
            if (adapterName.equals("AUDIO_ADAPTER")) {
                return audioAdapter;
            } else if (adapterName.equals("CAPABILITY_ADAPTER")) {
                return capabilityAdapter;
            } else if (adapterName.equals("CDS_ADAPTER")) {
                return cdsAdapter;
            } else if (adapterName.equals("DIAGNOSE_ADAPTER")) {
                return diagnoseAdapter;
            } else if (adapterName.equals("RHMI_ADAPTER")) {
                return rhmiAdapter;
            } else if (adapterName.equals("SAS_ADAPTER")) {
                return sasAdapter;
            } else if (adapterName.equals("AM_ADAPTER")) {
                return amAdapter;
            } else if (adapterName.equals("VOICE_ADAPTER")) {
                return voiceAdapter;
            } else if (adapterName.equals("PIA_ADAPTER")) {
                return piaAdapter;
            } else if (adapterName.equals("MAP_ADAPTER")) {
                return mapAdapter;
            } else if (adapterName.equals("LIMITATION_ADAPTER")) {
                return limitationAdapter;
            } else if (adapterName.equals("PERSIST_ADAPTER")) {
                return persistAdapter;
            } else if (adapterName.equals("REMOTE_CONTROL_ADAPTER")) {
                return remoteControlAdapter;
            } else if (adapterName.equals("VEHICLE_DIAGNOSTICS_ADAPTER")) {
                return vehicleDiagnosticsAdapter;
            } else if (adapterName.equals("VOICE_RECORDING_ADAPTER")) {
                return vrsAdapter;
            }
        }

        return null;
    }

    /**
     * Does nothing if already connected. Otherwise it builds a fresh client stub for serverUrl and
     * blocks until it is up or the timeout passes. connected and timedOut change only after that
     * succeeds, so a failed attempt leaves both flags as they were; every failure is wrapped in
     * ConnectionException.
     */
    @Override
    public void connect2(int timeout) throws ConnectionException {
        log.debug("connect(%d)", Integer.valueOf(timeout));
        if (!connected) {
            try {
                log.debug("connect(): calling BMWRemotingHelper.newServer(%s)", serverUrl);
                // The new stub replaces any previous server reference, and the adapters read it on
                // their next call.
                server = BMWRemotingHelper.createClient(serverUrl, null, new EtchCarConnection$1(this));
                log.debug("connect(): going to _startAndWaitUp(%d)", timeout);
                server._startAndWaitUp(timeout);
                log.debug("connect(): returned");
                connected = true;
                timedOut = false;
            } catch (Exception e) {
                throw new ConnectionException(e);
            }
        }
    }

    /**
     * Stops the stub and waits for it to go down. connected becomes false only when that succeeds,
     * so after a failed stop connect2 still treats the connection as established; timedOut is not
     * cleared here.
     */
    @Override
    public void disconnect(int timeout) throws ConnectionException {
        try {
            server._stopAndWaitDown(timeout);
        } catch (Exception e) {
            throw new ConnectionException(e);
        }
        connected = false;
    }

}

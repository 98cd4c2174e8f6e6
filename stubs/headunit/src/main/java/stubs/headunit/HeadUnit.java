package stubs.headunit;

import de.torvatec.idrive.BMWRemoting.AMEvent;
import de.torvatec.idrive.BMWRemoting.AVButtonEvent;
import de.torvatec.idrive.BMWRemoting.AVConnectionType;
import de.torvatec.idrive.BMWRemoting.AVPlayerState;
import de.torvatec.idrive.BMWRemoting.ButtonState;
import de.torvatec.idrive.BMWRemoting.MapMode;
import de.torvatec.idrive.BMWRemoting.PersistentResourceType;
import de.torvatec.idrive.BMWRemoting.PlaybackState;
import de.torvatec.idrive.BMWRemoting.PlaylistCommand;
import de.torvatec.idrive.BMWRemoting.RHMIMetaData;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;
import de.torvatec.idrive.BMWRemoting.RotaryTilt;
import de.torvatec.idrive.BMWRemoting.SkipState;
import de.torvatec.idrive.BMWRemoting.VDSDiagnosticsType;
import de.torvatec.idrive.BMWRemoting.VersionInfo;
import de.torvatec.idrive.BMWRemoting.VoicePriorityType;
import de.torvatec.idrive.BMWRemoting.VolumeState;
import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.BaseBMWRemotingServer;
import de.torvatec.idrive.RemoteBMWRemotingClient;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.util.core.io.Transport;

/**
 * STAND-IN for the car's head unit (a device, not rebuilt): a remoting server on a TCP port of this
 * machine, built on the project's own binding. It answers every call the app makes (handles, the
 * security login, RHMI resources, data and properties, car data, audio connections, capabilities)
 * and keeps what the app sent; its caller sends the head unit's events and reads what the app has
 * shown. Run it with {@code main(port)}.
 */
public class HeadUnit {

    /** Delay of events that answer a call, so that the call's reply reaches the app first. */
    private static final long ANSWER_DELAY_MS = 50;

    /** The version of this head unit, and that of its car-data service. */
    public static final VersionInfo VERSION = new VersionInfo(Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0));
    static final VersionInfo CDS_VERSION = new VersionInfo(Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(0));

    private final ServerFactory listener;

    private final AtomicInteger handles = new AtomicInteger();

    private final ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "headunit-events");
        t.setDaemon(true);
        return t;
    });

    /** The connection (its remote client) that owns each handle. */
    final Map<Integer, RemoteBMWRemotingClient> owners = new ConcurrentHashMap<>();

    /** RHMI handle per application id of the RHMI meta data. */
    private final Map<String, Integer> rhmiApps = new ConcurrentHashMap<>();

    /** RHMI resources per handle and type. */
    private final Map<Integer, Map<RHMIResourceType, byte[]>> resources = new ConcurrentHashMap<>();

    /** RHMI data per handle and model id. */
    private final Map<Integer, Map<Integer, Object>> data = new ConcurrentHashMap<>();

    /** RHMI properties per handle, component id and property id. */
    private final Map<Integer, Map<Integer, Map<Integer, Object>>> properties = new ConcurrentHashMap<>();

    /** Event handlers registered by the app: {handle, id1, id2} and ident. */
    private final List<Object[]> actionHandlers = new CopyOnWriteArrayList<>();
    private final List<Object[]> hmiHandlers = new CopyOnWriteArrayList<>();
    private final List<Object[]> appHandlers = new CopyOnWriteArrayList<>();
    private final List<Object[]> cdsHandlers = new CopyOnWriteArrayList<>();

    /** Entries registered in the car's menu: application id per AM handle. */
    private final Map<String, Integer> amApps = new ConcurrentHashMap<>();

    /** Audio connections the car granted: connection type per AV handle. */
    private final Map<Integer, AVConnectionType> avConnections = new ConcurrentHashMap<>();

    /** Car-data values per property name. */
    private final Map<String, String> carData = new ConcurrentHashMap<>();

    /** Capabilities: value per name. */
    private final Map<Object, Object> capabilities = new ConcurrentHashMap<>();

    /** Persistent resources per type and id. */
    private final Map<PersistentResourceType, Map<Integer, byte[]>> persistent = new ConcurrentHashMap<>();

    /**
     * Listens on the given TCP port of this machine.
     */
    public HeadUnit(String host, int port) throws Exception {
        listener = BMWRemotingHelper.createListener("tcp://" + host + ":" + port, null, Session::new);
        listener.transportControl(Transport.START_AND_WAIT_UP, Integer.valueOf(4000));
    }

    public void stop() throws Exception {
        listener.transportControl(Transport.STOP_AND_WAIT_DOWN, Integer.valueOf(4000));
        events.shutdownNow();
    }

    // ----- what the caller gives the head unit

    public void setCapabilities(Map<?, ?> table) {
        capabilities.putAll(table);
    }

    /**
     * Sets a car-data value; every app that listens to the property gets a change event.
     */
    public void setCarData(String propertyName, String value) {
        carData.put(propertyName, value);
        for (Object[] h : cdsHandlers) {
            if (propertyName.equals(h[1])) {
                cdsEvent((Integer) h[0], (String) h[2], propertyName, 0);
            }
        }
    }

    // ----- the head unit's events

    /**
     * A button pressed (or an entry chosen): sends the action event to every ident registered for
     * the action (or for all actions) of the application.
     */
    public void sendActionEvent(int handle, int actionId, Map<?, ?> args) {
        for (Object[] h : actionHandlers) {
            if (h[0].equals(handle) && matches(h[1], actionId)) {
                owners.get(handle).rhmi_onActionEvent(handle, (String) h[3], actionId, args);
            }
        }
    }

    /**
     * An HMI event of a component, e.g. a list row selected (the row in the arguments).
     */
    public void sendHmiEvent(int handle, int componentId, int eventId, Map<?, ?> args) {
        for (Object[] h : hmiHandlers) {
            if (h[0].equals(handle) && matches(h[1], componentId) && matches(h[2], eventId)) {
                owners.get(handle).rhmi_onHmiEvent(handle, (String) h[3], componentId, eventId, args);
            }
        }
    }

    /**
     * The application's entry picked in the car's menu: reported to every application-manager event handler of the
     * phone (the phone's application manager starts the picked application).
     */
    public void sendAppEvent(String appId) {
        for (Object[] h : appHandlers) {
            RemoteBMWRemotingClient owner = owners.get(h[0]);
            if (owner != null) {
                owner.am_onEvent((Integer) h[0], (String) h[3], appId, AMEvent.AM_APP_START);
            }
        }
    }

    /**
     * The car asks the sources it granted to play or pause (e.g. the driver pauses the audio).
     */
    public void sendPlayerState(AVPlayerState state) {
        avConnections.forEach((handle, type) -> owners.get(handle).av_requestPlayerState(handle, type, state));
    }

    /**
     * A multimedia key of the car (skip up or down) pressed: sent to the sources the car granted.
     */
    public void sendButton(AVButtonEvent event) {
        avConnections.keySet().forEach(handle -> owners.get(handle).av_multimediaButtonEvent(handle, event));
    }

    // ----- what the app has shown

    /** The ids of the applications that have an entry in the car's menu. */
    public Set<String> getAppEntries() {
        return amApps.keySet();
    }

    public Integer getRhmiHandle(String appId) {
        return rhmiApps.get(appId);
    }

    public byte[] getResource(int handle, RHMIResourceType type) {
        return resources.getOrDefault(handle, new HashMap<>()).get(type);
    }

    public Object getData(int handle, int modelId) {
        return data.getOrDefault(handle, new HashMap<>()).get(modelId);
    }

    public Object getProperty(int handle, int componentId, int propertyId) {
        return properties.getOrDefault(handle, new HashMap<>()).getOrDefault(componentId, new HashMap<>()).get(propertyId);
    }

    // -----

    private static boolean matches(Object registered, int id) {
        return ((Integer) registered).intValue() == -1 || ((Integer) registered).intValue() == id;
    }

    private void cdsEvent(Integer handle, String ident, String propertyName, long delay) {
        // a property without a value is answered as the car does: unavailable (error 401)
        String value = carData.getOrDefault(propertyName, "{\"error\":401}");
        events.schedule(() -> owners.get(handle).cds_onPropertyChangedEvent(handle, ident, propertyName, value),
                        delay, TimeUnit.MILLISECONDS);
    }

    private static void remove(List<Object[]> handlers, Object... key) {
        handlers.removeIf(h -> Arrays.equals(h, key));
    }

    private static byte[] md5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    /**
     * One app connection: answers its calls.
     */
    class Session extends BaseBMWRemotingServer {

        final RemoteBMWRemotingClient client;

        Session(RemoteBMWRemotingClient client) {
            this.client = client;
        }

        private Integer newHandle() {
            Integer handle = Integer.valueOf(handles.incrementAndGet());
            owners.put(handle, client);
            return handle;
        }

        @Override
        public VersionInfo getVersionInfo() {
            return VERSION;
        }

        @Override
        public VersionInfo getVersion() {
            return CDS_VERSION;
        }

        // security login: the certificate gets a challenge, any answer to it is accepted

        @Override
        public byte[] decodeBytes(byte[] certificate) {
            return md5OrEmpty(certificate);
        }

        @Override
        public String checkVersion(byte[] response, VersionInfo version) {
            return "token-" + handles.incrementAndGet();
        }

        @Override
        public void sendBytes(byte[] crl) {
        }

        @Override
        public void removeApp(String token) {
        }

        private byte[] md5OrEmpty(byte[] data) {
            try {
                return md5(data == null ? new byte[0] : data);
            } catch (Exception e) {
                return new byte[0];
            }
        }

        // RHMI

        @Override
        public Integer registerApp(String token, RHMIMetaData metaData) {
            Integer handle = newHandle();
            rhmiApps.put(metaData.id, handle);
            resources.put(handle, new ConcurrentHashMap<>());
            data.put(handle, new ConcurrentHashMap<>());
            properties.put(handle, new ConcurrentHashMap<>());
            return handle;
        }

        @Override
        public Map<?, ?> getHandleMetaData(Integer handle, String component) {
            // an empty name asks for all capabilities
            Map<Object, Object> table = new HashMap<>(capabilities);
            if (component != null && !component.isEmpty()) {
                table.keySet().retainAll(Collections.singleton(component));
            }
            return table;
        }

        @Override
        public Boolean uploadResource(Integer handle, RHMIResourceType type, String name, Integer size, byte[] hash) {
            byte[] kept = getResource(handle, type);
            return Boolean.valueOf(kept != null && kept.length == size.intValue() && Arrays.equals(md5OrEmpty(kept), hash));
        }

        @Override
        public void setResource(Integer handle, RHMIResourceType type, byte[] bytes) {
            resources.get(handle).put(type, bytes);
        }

        @Override
        public void activate(Integer handle) {
        }

        @Override
        public void setIntMap(Integer handle, Integer componentId, Integer propertyId, Map<?, ?> values) {
            properties.get(handle).computeIfAbsent(componentId, k -> new ConcurrentHashMap<>()).put(propertyId, values);
        }

        @Override
        public void setIntObject(Integer handle, Integer modelId, Object value) {
            data.get(handle).put(modelId, value);
        }

        @Override
        public void setIntString(Integer handle, Integer actionId, String ident) {
            actionHandlers.add(new Object[] { handle, actionId, null, ident });
        }

        @Override
        public void setTargetString(Integer handle, Integer actionId, String ident) {
            remove(actionHandlers, handle, actionId, null, ident);
        }

        @Override
        public void setIntegerFlag(Integer handle, Integer actionId, Integer confirmId, Boolean success) {
        }

        @Override
        public void setIntText(Integer handle, Integer componentId, Integer eventId, String ident) {
            hmiHandlers.add(new Object[] { handle, componentId, eventId, ident });
        }

        @Override
        public void setTargetText(Integer handle, Integer componentId, Integer eventId, String ident) {
            remove(hmiHandlers, handle, componentId, eventId, ident);
        }

        @Override
        public void setIntMapValue(Integer handle, Integer eventId, Map<?, ?> args) {
        }

        @Override
        public void stopSession(Integer handle) {
            rhmiApps.values().remove(handle);
            owners.remove(handle);
        }

        // persistent resources

        @Override
        public void writePersistentResource(PersistentResourceType type, Integer id, byte[] bytes) {
            persistent.computeIfAbsent(type, k -> new ConcurrentHashMap<>()).put(id, bytes);
        }

        @Override
        public Map<?, ?> readPersistentResources(PersistentResourceType type) {
            return new HashMap<>(persistent.getOrDefault(type, new HashMap<>()));
        }

        // application manager: the entry in the car's menu

        @Override
        public Integer storeAppData(String deviceId, byte[] bluetoothAddress) {
            return newHandle();
        }

        @Override
        public void setStringMap(Integer handle, String appId, Map<?, ?> values) {
            amApps.put(appId, handle);
        }

        @Override
        public void clearState(Integer handle) {
        }

        @Override
        public void releaseHandle(Integer handle) {
        }

        @Override
        public void releaseId(Integer handle) {
        }

        @Override
        public void setTargetName(Integer handle, String ident) {
            appHandlers.add(new Object[] { handle, null, null, ident });
        }

        @Override
        public void setLabel(Integer handle, String ident) {
            remove(appHandlers, handle, null, null, ident);
        }

        @Override
        public void setMode(Integer handle) {
            amApps.values().remove(handle);
            owners.remove(handle);
        }

        // car data

        @Override
        public Integer getStatus(String token) {
            return newHandle();
        }

        @Override
        public void setStringValue(Integer handle, String propertyName, String ident) {
            cdsEvent(handle, ident, propertyName, ANSWER_DELAY_MS);
        }

        @Override
        public void setStringText(Integer handle, String propertyName, String ident, String value) {
            setCarData(propertyName, value);
        }

        @Override
        public void setStringData(Integer handle, String propertyName, String ident, String value, byte[] binary) {
            setCarData(propertyName, value);
        }

        @Override
        public void setStringInt(Integer handle, String propertyName, String ident, Integer intervalLimit) {
            cdsHandlers.add(new Object[] { handle, propertyName, ident });
        }

        @Override
        public void setTargetValue(Integer handle, String propertyName, String ident) {
            remove(cdsHandlers, handle, propertyName, ident);
        }

        @Override
        public void setIndex(Integer handle) {
            cdsHandlers.removeIf(h -> h[0].equals(handle));
            owners.remove(handle);
        }

        // audio: every connection asked for is granted

        @Override
        public Integer setAppProperty(String token, Integer instanceId, String id) {
            return newHandle();
        }

        @Override
        public void requestConnection(Integer handle, AVConnectionType type) {
            avConnections.put(handle, type);
            events.schedule(() -> client.av_connectionGranted(handle, type), ANSWER_DELAY_MS, TimeUnit.MILLISECONDS);
            // then the car has the granted source play, as it does when it switches to it
            events.schedule(() -> client.av_requestPlayerState(handle, type, AVPlayerState.AV_PLAYERSTATE_PLAY),
                    2 * ANSWER_DELAY_MS, TimeUnit.MILLISECONDS);
        }

        @Override
        public void setPlayerState(Integer handle, AVConnectionType type, AVPlayerState state) {
        }

        @Override
        public void releaseConnection(Integer handle, AVConnectionType type) {
        }

        @Override
        public void pollEvent(Integer handle) {
            avConnections.remove(handle);
            owners.remove(handle);
        }

        // the other services: handles are given, the rest is acknowledged

        @Override
        public Integer addBinary(String deviceId, byte[] bluetoothAddress) {
            return newHandle();
        }

        @Override
        public Integer addStatus(String token, String deviceId) {
            return newHandle();
        }

        @Override
        public Integer getCount() {
            return newHandle();
        }

        @Override
        public Integer getHandle() {
            return newHandle();
        }

        @Override
        public Integer getId() {
            return newHandle();
        }

        @Override
        public Integer getMode() {
            return newHandle();
        }

        @Override
        public Integer getIndex() {
            return newHandle();
        }

        @Override
        public Integer addWidget(Integer handle, Integer transferId, String filename, Integer size) {
            return transferId;
        }

        @Override
        public String getName(Integer handle) {
            return "";
        }

        @Override
        public Object invokeCallback(Object data, Integer mode, Integer parameter) {
            return data;
        }

        @Override
        public void resetEvent(Integer handle) {
            owners.remove(handle);
        }

        @Override
        public void disableEvents(Integer handle) {
            owners.remove(handle);
        }

        @Override
        public void releaseAudio(Integer handle) {
            owners.remove(handle);
        }

        @Override
        public void pauseAudio(Integer handle) {
            owners.remove(handle);
        }

        @Override
        public void resumeAudio(Integer handle) {
            owners.remove(handle);
        }

        @Override
        public void stopAudio(Integer handle) {
            owners.remove(handle);
        }

        @Override
        public void toggleState(Integer handle) {
            owners.remove(handle);
        }

        @Override
        public void notifyEvent(Integer handle) {
        }

        @Override
        public void setVoicePriority(Integer handle, VoicePriorityType priority, Map<?, ?> filterType) {
        }

        @Override
        public void setBytes(Integer handle, byte[] bytes) {
        }

        @Override
        public void setTargetBytes(Integer handle, byte[] bytes) {
        }

        @Override
        public void setFlag(Integer handle, Boolean success) {
        }

        @Override
        public void setShortText(Integer handle, String filename, Short overlayId, String location) {
        }

        @Override
        public void setShortValue(Integer handle, String filename, Short overlayId) {
        }

        @Override
        public void setTargetShort(Integer handle, String filename, Short overlayId) {
        }

        @Override
        public void setDescription(Integer handle, String filename) {
        }

        @Override
        public void setMapMode(Integer handle, MapMode mode) {
        }

        @Override
        public void setIntData(Integer handle, Integer transferId, Integer seq, byte[] bytes) {
        }

        @Override
        public void setTarget(Integer handle, Integer transferId) {
        }

        @Override
        public void configure(Integer handle, Integer transferId, Integer reason) {
        }

        @Override
        public void sendDiagnostics(Integer handle, VDSDiagnosticsType type, byte[] bytes) {
        }

        @Override
        public void startAudio(Integer handle) {
        }

        @Override
        public void setRotaryState(Integer handle, Integer pos, Boolean accelOn, Boolean overflow, RotaryTilt tilt,
            ButtonState push) {
        }

        @Override
        public void setButtonStates(Integer handle, ButtonState b1, ButtonState b2, ButtonState b3, ButtonState b4,
            ButtonState b5, ButtonState b6, ButtonState b7) {
        }

        @Override
        public void setVolumeState(Integer handle, VolumeState volume) {
        }

        @Override
        public void setColors(Integer handle, Integer eventId1, Integer x1, Integer y1, Integer eventId2, Integer x2,
            Integer y2, Integer time) {
        }

        @Override
        public void setSkipState(Integer handle, SkipState skip) {
        }

        @Override
        public void setEnabledFlag(Integer handle, Boolean mute) {
        }

        @Override
        public void setListState(Integer handle, Integer entId, String entName, Boolean playable, Boolean upnp) {
        }

        @Override
        public void sendPlaylistCommand(Integer handle, PlaylistCommand command, Integer index) {
        }

        @Override
        public void setPlaybackState(Integer handle, PlaybackState state) {
        }

        @Override
        public void setActive(Integer handle, Boolean headphoneEnabled) {
        }

        @Override
        public void setEnabled(Integer handle, Integer seq, Boolean success) {
        }
    }

    /**
     * Starts the head unit on the port given as the first argument, on all interfaces of this
     * machine.
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        new HeadUnit("0.0.0.0", port);
        System.out.println("head unit listening on port " + port);
        Thread.currentThread().join();
    }
}

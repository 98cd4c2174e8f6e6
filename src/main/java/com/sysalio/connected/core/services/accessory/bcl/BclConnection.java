/*
 * Runs a framed byte protocol with a head unit over a given input and output stream. init() moves
 * the connection from start-up to a working session. It starts a reader thread that waits for the
 * head unit's HANDSHAKE packet, rewrites the handshake bytes every few seconds until that thread
 * sets the state, then sends SELECTPROTO and, for protocol 4 and up, a KNOCK. Writes go through
 * writeBytes. That method blocks while unacknowledged bytes would overflow the head unit's buffer;
 * acknowledge() releases that space. Each change to the counters or the state is broadcast as an
 * Intent.
 */
package com.sysalio.connected.core.services.accessory.bcl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.sysalio.connected.core.services.accessory.bcl.packet.Command;
import com.sysalio.connected.core.services.accessory.bcl.packet.Info;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class BclConnection {

    public static final short PROTOCOL_V1 = 0x1;

    public static final short PROTOCOL_V2 = 0x2;

    public static final short PROTOCOL_V4 = 0x4;

    protected static final Logger logger = Logger.getLogger("connected.core.accessory.bcl");

    /**
     * Pause between two sends of the handshake bytes in initSession, which is also how long a
     * GOT_HANDSHAKE can go unnoticed.
     */
    protected static final int HANDSHAKE_RETRY_DELAY_MS = 3000;

    /**
     * Longest total time writeBytes waits for buffer space before it throws.
     */
    protected static final long WRITE_TIMEOUT_MS = 10000;

    protected static byte[] HANDSHAKE_BYTES = { 0x12, 0x34, 0x56, 0x78 };

    // buffer size of the head unit, indexed by protocol version (0 means unlimited)
    protected final static int[] BUFFER_SIZES = { 0, // unknown version
            0, // version 1
            20 * 1024, // version 2
            20 * 1024, // version 3
            16 * 1024, // version 4
    };

    /**
     * Empty DATA packet from the watchdog channel to itself, encoded once and reused whenever
     * writeBytes emits a flow-control packet.
     */
    protected final static byte[] FLOW_CONTROL_PACKET = Packet.encode(Command.DATA,
            BclWatchdog.WATCHDOG_ID, BclWatchdog.WATCHDOG_ID, (short) 0, null);

    /**
     * The ordinal goes on the wire as one byte in register(), so the declaration order sets the
     * values 0, 1, 2.
     */
    public static enum RegisterSubCommand {
        SUB_CMD_UNSTICKY,
        SUB_CMD_STICKY,
        SUB_CMD_DROP
    }

    /**
     * The ordinal goes on the wire as a short in knock(), so reordering these changes what is
     * sent.
     */
    public static enum AppType {
        APP_A4A,
        APP_TOUCHCOMMAND,
        APP_CARPLAY,
        APP_ANDROID_AUTO
    }

    protected volatile InputStream input;

    protected volatile OutputStream output;

    protected final Context context;

    protected long startTimestamp = -1;

    protected volatile long bytesWritten = 0;

    protected volatile long bytesRead = 0;

    protected volatile long watchdogRtt = -1;

    protected volatile int numConnections = 0;

    /**
     * Bytes written with awaitAck minus bytes acknowledged; writeBytes and acknowledge change it
     * under ackLock.
     */
    protected volatile long remainingAckBytes = 0;

    protected final Object ackLock = new Object();

    protected volatile String state = "UNKNOWN";

    /**
     * Used as an index into BUFFER_SIZES; it stays at 2 until a handshake, and the handshake
     * thread only stores versions inside that array's bounds.
     */
    protected short protocolVersion = PROTOCOL_V2;

    protected short instanceId = -1;

    protected volatile int huBufferSize;

    // set during the handshake of a version 4 head unit
    public volatile boolean extendedFlag = false;

    protected String serviceMode = null;

    protected String brand = null;

    protected volatile int connectionIndex;

    /**
     * Reader thread started by startHandshake; it sets this back to null itself when it ends, and
     * initSession and reset interrupt it and clear it.
     */
    protected Thread handshakeThread;

    protected final Object handshakeLock = new Object();

    public BclConnection(Context context, InputStream input, OutputStream output,
            String serviceMode, String brand, int connectionIndex) {
        this.context = context;
        this.input = input;
        this.output = output;
        this.serviceMode = serviceMode;
        this.brand = brand;
        this.connectionIndex = connectionIndex;
    }

    /**
     * Synchronized, so whole packets from different callers never interleave on the stream. The
     * method also shares the monitor with reset().
     */
    private synchronized void writeBytes(byte[] data, boolean awaitAck) throws IOException {
        try {
            if (BUFFER_SIZES[protocolVersion] != 0) {
                long timestamp = System.currentTimeMillis();

                // Only 20 KB budgets wait here, because any size equal to version 4's 16 KB skips
                // the loop. Example for version 2: with 20000 bytes unacknowledged, a 600-byte
                // packet gives 20600 > 20480, so the writer sleeps until acknowledge() notifies
                // it.
                while (BUFFER_SIZES[protocolVersion] != BUFFER_SIZES[PROTOCOL_V4]
                        && remainingAckBytes + data.length > BUFFER_SIZES[protocolVersion]) {
                    synchronized (ackLock) {
                        try {
                            ackLock.wait(WRITE_TIMEOUT_MS);
                        } catch (InterruptedException ex) {
                        }
                    }
                    // The time is measured from before the first wait, so several short wake-ups
                    // without enough space still end at about 10 s in total.
                    if (System.currentTimeMillis() - timestamp > WRITE_TIMEOUT_MS) {
                        throw new IOException(String.format(
                                "cannot write %d bytes in time", data.length));
                    }
                }
            }

            output.write(data, 0, data.length);
            // Only packets whose delivery the head unit acknowledges add to the budget; control
            // packets pass false.
            if (awaitAck) {
                synchronized (ackLock) {
                    remainingAckBytes += data.length;
                }
            }
            addBytesWritten(data.length);

            // The flow-control packet is sent when the unacknowledged count sits on a 512 boundary
            // and the packet still fits. Example: after a write brings it to 1024 with a 20480
            // buffer, the packet goes out and its own length is added.
            if (BUFFER_SIZES[protocolVersion] != 0
                    && remainingAckBytes >= 512L
                    && remainingAckBytes % 512L == 0
                    && remainingAckBytes + FLOW_CONTROL_PACKET.length < BUFFER_SIZES[protocolVersion]) {
                // send an empty data packet on the watchdog channel
                output.write(FLOW_CONTROL_PACKET, 0, FLOW_CONTROL_PACKET.length);
                synchronized (ackLock) {
                    remainingAckBytes += FLOW_CONTROL_PACKET.length;
                }
            }

        } finally {
            // In the finally block, so a failed or timed-out write still broadcasts the current
            // counters.
            sendStatusIntent();

        }
    }

    private void addBytesWritten(long num) {
        bytesWritten += num;
        sendStatusIntent();
    }

    private void addBytesRead(long num) {
        bytesRead += num;
        sendStatusIntent();
    }

    /**
     * Collects device identifiers as upper-case ASCII and passes them to knock(); an absent
     * Bluetooth adapter, Wi-Fi service or address leaves that field null.
     */
    private void sendKnock() throws IOException {
        String macStr = null;
        String wifiMacStr = null;
        String simWifiMacStr = null;

        byte[] serialBytes = Build.SERIAL.getBytes();

        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
        if (bta != null) {
            macStr = bta.getAddress();
            if (macStr != null) {
                macStr = macStr.toUpperCase();
            }
        }

        byte[] btAddrBytes = null;
        if (macStr != null) {
            btAddrBytes = macStr.getBytes();
        }

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            WifiInfo wi = wm.getConnectionInfo();
            if (wi != null) {
                wifiMacStr = wi.getMacAddress();
                if (wifiMacStr != null) {
                    wifiMacStr = wifiMacStr.toUpperCase();
                }
            }
        }

        byte[] wifiMacBytes = null;
        if (wifiMacStr != null) {
            wifiMacBytes = wifiMacStr.getBytes();

            // same address with the locally administered bit set in the first byte
            byte bits = 0x2;
            // Parses the first two hex digits of the MAC and ORs in 0x02. Example: "AC:…" gives
            // 0xAC | 0x02 = 0xAE, so the derived string is "AE:…" with the rest unchanged.
            byte fb = (byte) ((Character.digit(wifiMacStr.charAt(0), 16) << 4) +
                    Character.digit(wifiMacStr.charAt(1), 16));
            bits = (byte) (fb | bits);

            String tmp = String.format("%02X", bits);
            simWifiMacStr = tmp + wifiMacStr.substring(2);
            simWifiMacStr = simWifiMacStr.toUpperCase();
        }

        byte[] simWifiMacBytes = null;
        if (simWifiMacStr != null) {
            simWifiMacBytes = simWifiMacStr.getBytes();
        }

        // The package-name prefix picks the app type and the priority value sent at the end of the
        // KNOCK payload.
        if (context.getPackageName().startsWith("com.sysalio.connected")) {
            knock(serialBytes, btAddrBytes, wifiMacBytes, simWifiMacBytes, AppType.APP_A4A,
                    (short) 1);
        } else {
            knock(serialBytes, btAddrBytes, wifiMacBytes, simWifiMacBytes, AppType.APP_TOUCHCOMMAND,
                    (short) 7);
        }
    }

    /**
     * Loops until exactly size bytes are read. It returns -1 on a null buffer, on end of stream,
     * or on a read that returns 0 bytes while bytes are still needed; a size of 0 returns 0.
     */
    protected int readFully(byte[] data, int size) throws IOException {
        int bytesRead = 0;

        if (data != null) {
            do {
                int result = input.read(data, bytesRead, size - bytesRead);
                if (result == -1) {
                    return -1;
                }
                if (result == 0) {
                    if (size > 0) {
                        return -1;
                    }
                }
                bytesRead += result;
            } while (bytesRead < size);

            return bytesRead;
        }
        return -1;
    }

    /**
     * Reads exactly len bytes into dst, as readFully does; a subclass may take them from elsewhere.
     */
    protected int read(byte[] dst, int len) throws IOException {
        return readFully(dst, len);
    }

    /**
     * Keeps sending the handshake bytes until the reader thread moves the state to GOT_HANDSHAKE
     * or HANDSHAKE_FAILED. On success it records the session start time.
     */
    private boolean initSession() throws IOException {
        logger.debug("initSession(): begin");

        int retry = 0;

        // The loop ends only on a state change; if neither state is ever set, it keeps retrying
        // every 3 s.
        while (!getState().equalsIgnoreCase("GOT_HANDSHAKE")
                && !getState().equalsIgnoreCase("HANDSHAKE_FAILED")) {
            logger.debug("attempt to initialise session: " + retry++);
            output.write(HANDSHAKE_BYTES, 0, HANDSHAKE_BYTES.length);
            addBytesWritten(HANDSHAKE_BYTES.length);

            try {
                Thread.sleep(HANDSHAKE_RETRY_DELAY_MS);
            } catch (InterruptedException ex) {
                logger.error(ex, "cannot sleep during retry time");

                setState("HANDSHAKE_FAILED");
                return false;
            }
        }

        if (getState().equalsIgnoreCase("GOT_HANDSHAKE")) {
            logger.debug("initSession(): session int succeeded");
            // Under handshakeLock, the same lock the reader thread uses to clear the field, so a
            // thread that has already finished is not interrupted twice.
            synchronized (handshakeLock) {
                if (handshakeThread != null) {
                    handshakeThread.interrupt();
                    handshakeThread = null;
                }
            }
            startTimestamp = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Spawns a reader that consumes packets until one is a HANDSHAKE. It then records version,
     * instance id and buffer length and sets the state that initSession polls.
     */
    private void startHandshake() {
        logger.debug("handshake(): begin");
        final BclConnection connection = this;
        handshakeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Packet packet = new Packet();
                for (;;) {
                    if (Thread.interrupted()) {
                        break;
                    }
                    try {
                        connection.readPacket(packet);
                    } catch (Exception ex) {
                        logger.error(ex, "handshake(): failed");
                        synchronized (handshakeLock) {
                            // reset() let this reader go: the state and the thread field belong to
                            // the handshake that init() starts after it
                            if (handshakeThread != Thread.currentThread()) {
                                return;
                            }
                        }
                        setState("HANDSHAKE_FAILED");
                        synchronized (handshakeLock) {
                            handshakeThread = null;
                        }
                        return;
                    }

                    // A header-only packet ends the handshake as failed.
                    if (packet.payload == null) {
                        logger.error("handshake(): failed -- no version info");
                        setState("HANDSHAKE_FAILED");
                        synchronized (handshakeLock) {
                            handshakeThread = null;
                        }
                        break;
                    }
                    logger.debug("handshake(): read packet header");

                    if (packet.command == Command.HANDSHAKE) {
                        short version = Info.getVersion(packet.payload);
                        // Rejecting versions outside the table keeps BUFFER_SIZES[protocolVersion]
                        // in writeBytes from indexing out of range.
                        if (version < 0 || version >= BUFFER_SIZES.length) {
                            logger.error("handshake(): failed -- unsupported version " + version);
                            setState("HANDSHAKE_FAILED");
                            synchronized (handshakeLock) {
                                handshakeThread = null;
                            }
                            break;
                        }
                        protocolVersion = version;
                        extendedFlag = false;
                        // Set only for a version 4 head unit whose handshake packet comes from
                        // source 1; any other handshake clears it.
                        if (protocolVersion == PROTOCOL_V4 && packet.source == 1) {
                            extendedFlag = true;
                        }
                        instanceId = Info.getInstanceId(packet.payload);

                        huBufferSize = Info.getBufferLength(packet.payload);

                        logger.debug("handshake(): retrieved " + Info.describe(packet.payload));
                        setState("GOT_HANDSHAKE");
                        synchronized (handshakeLock) {
                            handshakeThread = null;
                        }
                        break;
                    } else {
                        // Packets other than HANDSHAKE are logged and dropped, and the loop reads
                        // on.
                        if (packet.command != null) {
                            logger.error(
                                    "handshake(): unexpected command %s, pushing back",
                                    packet.command.toString());
                        }
                    }
                }
            }
        });
        handshakeThread.start();
    }

    public void acknowledge(int size) {
        // Decrement happens under ackLock, the same lock writeBytes holds when updating the
        // counter.
        synchronized (ackLock) {
            remainingAckBytes -= size;
            // Wakes every writer blocked in writeBytes so each one can check the budget again.
            ackLock.notifyAll();
        }
        sendStatusIntent();
    }

    public void setWatchdogRtt(long rtt) {
        watchdogRtt = rtt;
        sendStatusIntent();
    }

    /**
     * Reads an 8-byte header, decodes command, source, destination and length, then reads that
     * many payload bytes into a new array. End of stream throws an unchecked
     * IllegalStateException; the handshake reader catches it as a failure.
     */
    public void readPacket(Packet packet) throws IOException {
        byte[] header = new byte[8];

        int bytesRead = read(header, 8);
        if (bytesRead == -1) {
            throw new IllegalStateException("couldn't read 8 bytes");
        }
        addBytesRead(bytesRead);
        // A short header count leaves the packet's fields as they were.
        if (bytesRead != 8) {
            return;
        }
        packet.command = Packet.getCommand(header);
        packet.source = Packet.getSource(header);
        packet.destination = Packet.getDestination(header);
        packet.length = Packet.getLength(header);

        // For a header-only packet, payload keeps its previous value, because the same Packet
        // object can be reused across calls.
        if (packet.length <= 0) {
            // no payload, so we are done
            return;
        }

        packet.payload = new byte[packet.length];

        bytesRead = read(packet.payload, packet.length);
        if (bytesRead != packet.length) {
            throw new IllegalStateException("couldn't read " + (int) packet.length + " bytes");
        }
        addBytesRead(bytesRead);
    }

    public void setState(String newState) {
        state = newState;
        sendStatusIntent();
    }

    public void open(short source, short destination) throws IOException {
        numConnections++;

        logger.debug("BCL OPEN src=%d dest=%d", source, destination);
        byte[] data = Packet.encode(Command.OPEN, source, destination, (short) 0, null);

        writeBytes(data, true);
    }

    public void sendData(short source, short destination, byte[] data, int length)
            throws IOException {
        writeBytes(Packet.encode(Command.DATA, source, destination, (short) length, data), true);
    }

    /**
     * Stops any handshake reader and zeroes the counters and the state so init() can start again.
     * protocolVersion and extendedFlag keep their values until the next handshake.
     */
    public synchronized void reset(boolean closeConnection, String serviceMode) {
        logger.debug("reset() -- resetting connection");
        synchronized (handshakeLock) {
            if (handshakeThread != null) {
                logger.debug("reset() -- interrupting handshake thread");
                handshakeThread.interrupt();
                handshakeThread = null;
            }
        }
        startTimestamp = 0;
        bytesWritten = 0;
        bytesRead = 0;
        watchdogRtt = -1;
        numConnections = 0;
        remainingAckBytes = 0;
        huBufferSize = 0;
        state = "UNKNOWN";
        instanceId = -1;
        this.serviceMode = serviceMode;
        this.brand = null;

        sendStatusIntent();
    }

    /**
     * Announces the protocol version and sets the SELECT_PROTOCOL state. Sent without ack
     * accounting, so it never waits for buffer space.
     */
    public boolean selectProto() throws IOException {
        logger.debug("selectproto()");

        ByteBuffer buf = ByteBuffer.allocate(2);

        // Example: a version 4 head unit gets 4 back and a KNOCK follows; versions 1 to 3 are
        // answered with 2.
        short version = (protocolVersion > 3)
                ? protocolVersion : BclConnection.PROTOCOL_V2;
        buf.putShort(version);
        byte[] c = buf.array();

        writeBytes(Packet.encode(Command.SELECTPROTO, (short) 0, (short) 0, (short) c.length, c),
                false);

        setState("SELECT_PROTOCOL");

        if (protocolVersion > 3) {
            sendKnock();
        }
        return true;
    }

    public boolean register(RegisterSubCommand regSubCommand, byte[] appId) throws IOException {
        logger.debug("register()");

        if (appId == null) {
            logger.error("register() appId not set");
            return false;
        }

        byte remoteSubCmd = (byte) regSubCommand.ordinal();
        byte[] appName = appId;

        // Layout: 1 byte sub-command, 2-byte big-endian name length, then the name bytes.
        ByteBuffer buf = ByteBuffer.allocate(3 + appName.length);

        buf.put(remoteSubCmd);

        short length = (short) appName.length;
        buf.putShort(length);
        buf.put(appName);
        byte[] payload = buf.array();

        writeBytes(
                Packet.encode(Command.REGISTER, (short) 0, (short) 0, (short) payload.length,
                        payload),
                false);

        return true;
    }

    public boolean launch(byte[] payload) throws IOException {
        logger.debug("launch()");

        writeBytes(
                Packet.encode(Command.LAUNCH, (short) 0, (short) 0, (short) payload.length,
                        payload),
                false);

        return true;
    }

    /**
     * Builds four length-prefixed fields (serial, Bluetooth, Wi-Fi, derived Wi-Fi), followed by
     * the app type and priority, and sends them as one KNOCK packet.
     */
    public boolean knock(byte[] serialBytes, byte[] btMacBytes, byte[] wifiMacBytes,
            byte[] simWifiBytes, AppType appType, short prioVersion) throws IOException {
        logger.debug("knock()");

        // From API 23 on, both Wi-Fi fields are left empty and the serial number fills the
        // Bluetooth slot.
        boolean isAndroidM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (isAndroidM) {
            logger.debug("isAndroidM =" + isAndroidM);
            wifiMacBytes = null;
            simWifiBytes = null;
            btMacBytes = serialBytes;
        }

        byte[] serBytes = serialBytes;
        byte[] btBytes = btMacBytes;

        // 12 covers the six 2-byte shorts. Example: 8 serial bytes, a 17-character Bluetooth
        // address and 17-character Wi-Fi and derived addresses give 12+8+17+17 = 54, and the extra
        // 17 makes 71.
        int length = 12 + ((serBytes == null) ? 0 : serBytes.length)
                + ((btBytes == null) ? 0 : btBytes.length)
                + ((wifiMacBytes == null) ? 0 : wifiMacBytes.length);

        ByteBuffer buf = ByteBuffer.allocate(length + ((simWifiBytes == null) ? 0
                : simWifiBytes.length));

        if (serialBytes != null) {
            buf.putShort((short) serialBytes.length);
            buf.put(serialBytes);
        } else {
            buf.putShort((short) 0);
        }

        if (btMacBytes != null) {
            buf.putShort((short) btMacBytes.length);
            buf.put(btMacBytes);
        } else {
            buf.putShort((short) 0);
        }

        if (wifiMacBytes != null) {
            buf.putShort((short) wifiMacBytes.length);
            buf.put(wifiMacBytes);
        } else {
            buf.putShort((short) 0);
        }

        if (simWifiBytes != null) {
            buf.putShort((short) simWifiBytes.length);
            buf.put(simWifiBytes);
        } else {
            buf.putShort((short) 0);
        }

        buf.putShort((short) appType.ordinal());

        buf.putShort(prioVersion);
        byte[] payload = buf.array();
        writeBytes(
                Packet.encode(Command.KNOCK, (short) 0, (short) 0, (short) payload.length, payload),
                false);

        return true;

    }

    public void close(short source, short destination) throws IOException {
        numConnections--;

        writeBytes(Packet.encode(Command.CLOSE, source, destination, (short) 0, null), true);
    }

    /**
     * Entry point of a session. The reader thread must start before the handshake bytes go out so
     * the reply is not missed, and selectProto runs only after GOT_HANDSHAKE.
     */
    public boolean init() throws IOException {
        logger.debug("init() -- begin");

        setState("SESSION_INIT_BYTES_SEND");

        startHandshake();
        if (initSession() == true) {
            logger.debug("init() -- going to selectproto()");
            return selectProto();
        }
        return false;
    }

    public boolean broadcast(byte[] payload) throws IOException {
        logger.debug("broadcast()");

        writeBytes(
                Packet.encode(Command.BROADCAST, (short) 0, (short) 0, (short) payload.length,
                        payload),
                false);

        return true;
    }

    /**
     * Broadcasts a snapshot of the counters, state, service mode and brand; it is called after
     * each counter or state change, so it runs on every write.
     */
    public void sendStatusIntent() {
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");

        intent.putExtra("EXTRA_START_TIMESTAMP", startTimestamp);
        intent.putExtra("EXTRA_NUM_BYTES_READ", bytesRead);
        intent.putExtra("EXTRA_NUM_BYTES_WRITTEN", bytesWritten);
        intent.putExtra("EXTRA_NUM_CONNECTIONS", numConnections);
        intent.putExtra("EXTRA_INSTANCE_ID", instanceId);
        intent.putExtra("EXTRA_WATCHDOG_RTT", watchdogRtt);
        intent.putExtra("EXTRA_HU_BUFFER_SIZE", huBufferSize);
        intent.putExtra("EXTRA_BUFFER_SIZE", BUFFER_SIZES);
        intent.putExtra("EXTRA_REMAINING_ACK_BYTES", remainingAckBytes);
        intent.putExtra("EXTRA_STATE", state.toString());
        intent.putExtra("EXTRA_SERVICE_MODE", serviceMode);
        intent.putExtra("EXTRA_BRAND", brand);

        context.sendBroadcast(intent);
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public String getState() {
        return state;
    }

    /**
     * Package-private, so only code in this package can read the unacknowledged byte count.
     */
    long getRemainingAckBytes() {
        return remainingAckBytes;
    }

}

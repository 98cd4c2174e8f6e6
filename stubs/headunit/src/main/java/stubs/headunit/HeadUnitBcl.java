package stubs.headunit;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the car's head unit on the phone's accessory link (USB, Bluetooth or Ethernet; a device that can't be
 * had here): speaks the head unit's side of BCL over a pair of streams. It answers the phone's handshake bytes with
 * its protocol version, instance id and buffer size, acknowledges the phone's OPEN/DATA/CLOSE packets, echoes the
 * watchdog pings on channel 5001, and joins every other channel the phone opens to a TCP connection to the head
 * unit's service at {@code service}. Header fields are (command, phone channel, head unit service, length) in both
 * directions.
 */
public class HeadUnitBcl implements Runnable {

    private static final int OPEN = 1, DATA = 2, CLOSE = 3, HANDSHAKE = 4, DATAACK = 6, WATCHDOG = 5001;
    private static final byte[] HANDSHAKE_BYTES = { 0x12, 0x34, 0x56, 0x78 };

    private final DataInputStream in;
    private final OutputStream out;
    private final short version;
    private final short instanceId;
    private final InetSocketAddress service;
    private final Map<Short, Socket> channels = new ConcurrentHashMap<Short, Socket>();
    private boolean handshakeSent;

    public HeadUnitBcl(InputStream in, OutputStream out, short version, short instanceId, InetSocketAddress service) {
        this.in = new DataInputStream(in);
        this.out = out;
        this.version = version;
        this.instanceId = instanceId;
        this.service = service;
    }

    public Thread start() {
        Thread thread = new Thread(this, "head unit BCL");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    @Override
    public void run() {
        try {
            byte[] header = new byte[8];
            while (true) {
                in.readFully(header, 0, 4);
                if (Arrays.equals(Arrays.copyOf(header, 4), HANDSHAKE_BYTES)) {
                    if (!handshakeSent) {
                        handshakeSent = true;
                        send(HANDSHAKE, (short) 0, (short) 0,
                                ByteBuffer.allocate(8).putShort(version).putShort(instanceId).putInt(16 * 1024).array(), 8);
                    }
                    continue;
                }
                in.readFully(header, 4, 4);
                ByteBuffer h = ByteBuffer.wrap(header);
                int command = h.getShort();
                short channel = h.getShort();
                short target = h.getShort();
                byte[] payload = new byte[h.getShort()];
                in.readFully(payload);
                if (command == OPEN || command == DATA || command == CLOSE) {
                    send(DATAACK, (short) 0, (short) 0, ByteBuffer.allocate(4).putInt(8 + payload.length).array(), 4);
                }
                if (channel == WATCHDOG) {
                    if (command == DATA) {
                        send(DATA, channel, target, payload, payload.length);
                    }
                } else if (command == OPEN) {
                    open(channel, target);
                } else if (command == DATA && channels.containsKey(channel)) {
                    channels.get(channel).getOutputStream().write(payload);
                } else if (command == CLOSE && channels.containsKey(channel)) {
                    channels.remove(channel).close();
                }
            }
        } catch (IOException e) {
            // the phone closed the link
        }
    }

    /** Connects a phone channel to the service and passes the service's answers back on it. */
    private void open(final short channel, final short target) throws IOException {
        final Socket socket = new Socket(service.getAddress(), service.getPort());
        channels.put(channel, socket);
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[4000];
                try {
                    int n;
                    while ((n = socket.getInputStream().read(buffer)) > 0) {
                        send(DATA, channel, target, buffer, n);
                    }
                    if (channels.remove(channel) != null) {
                        send(CLOSE, channel, target, null, 0);
                    }
                } catch (IOException e) {
                    channels.remove(channel);
                }
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    private synchronized void send(int command, short channel, short target, byte[] payload, int length)
            throws IOException {
        ByteBuffer packet = ByteBuffer.allocate(8 + length);
        packet.putShort((short) command).putShort(channel).putShort(target).putShort((short) length);
        if (length > 0) {
            packet.put(payload, 0, length);
        }
        out.write(packet.array());
        out.flush();
    }
}

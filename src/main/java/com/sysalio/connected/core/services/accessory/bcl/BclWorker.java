/*
 * Relays bytes between local TCP clients and one multiplexed BclConnection link. start() opens a
 * selector, binds a loopback server socket for each pair of server and target ports, and then
 * starts two threads. The writer task runs a selector loop: it accepts clients, gives each one a
 * port from Channels, sends an open command and forwards what clients send through sendData. The
 * reader task reads packets from the connection, writes DATA payloads to the client whose port is
 * in packet.source, and handles acks, closes, handshakes and hangups. Both loops run while
 * watchdog.running is true, and stop() then closes every client, server socket and the selector.
 */
package com.sysalio.connected.core.services.accessory.bcl;

import com.sysalio.connected.core.services.accessory.bcl.packet.Command;
import com.sysalio.connected.core.services.accessory.bcl.packet.DataAck;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BclWorker {
    /**
     * Size of read buffer. Read buffer is always allocated with this size.
     */
    private static final int readBufferSize = 4000;

    static final Logger log = Logger.getLogger("connected.core.accessory.bcl");

    /**
     * Representation of connections and their associated listen port, target
     * port and the socket channel.
     */
    class ServerMapping {
        /**
         * Loopback port that the server socket listens on.
         */
        int serverPort;
        /**
         * Passed as the destination port in every open, sendData and close command for clients
         * accepted on this server.
         */
        int targetPort;
        ServerSocket serverSocket;
        ServerSocketChannel serverChannel;
    }

    /**
     * Helper class managing all open clients.
     */
    class Channels {
        // client ports handed out start at this offset
        private static final int portOffset = 10;

        /**
         * At most 256 clients can be open at once, so the ports handed out run from 10 to 265.
         */
        private static final int maxChannels = 256;

        /**
         * Indexed by port minus portOffset; a null entry marks a free port.
         */
        private SocketChannel[] channelSlots = new SocketChannel[maxChannels];

        /**
         * Reverse lookup from channel to port, kept in step with channelSlots by addChannel and
         * removeChannel.
         */
        private Map<SocketChannel, Integer> channelPorts = new HashMap<SocketChannel, Integer>();

        private Channels() {
            super();
        }

        /**
         * Returns a port, not an array index, for the lowest free slot, or -1 when all 256 are
         * taken. For example, with slots 0 and 1 in use it returns 12. It takes no lock itself,
         * and its only caller is the synchronized addChannel.
         */
        private int findFreeSlot() {
            int slot = -1;
            for (int i = 0; i < maxChannels; ++i) {
                if (this.channelSlots[i] == null) {
                    slot = portOffset + i;
                    break;
                }
            }
            return slot;
        }

        /**
         * Freed ports are reused lowest first, so a new client can get the port of a client that
         * closed earlier.
         */
        synchronized int addChannel(SocketChannel channel) {
            int slot = findFreeSlot();
            if (slot != -1) {
                this.channelSlots[slot - portOffset] = channel;
                this.channelPorts.put(channel, slot);
            }
            return slot;
        }

        /**
         * stop() calls this repeatedly to drain all clients, and it returns null once every slot
         * is empty.
         */
        synchronized SocketChannel firstOpenChannel() {
            SocketChannel result = null;
            for (int i = 0; i < maxChannels; ++i) {
                if (this.channelSlots[i] != null) {
                    result = this.channelSlots[i];
                    break;
                }
            }
            return result;
        }

        /**
         * A port outside 10..265, such as 5 or 266, gives null instead of an index exception.
         */
        synchronized SocketChannel getChannel(int port) {
            SocketChannel channel = null;
            int pos = port - portOffset;
            if (pos >= 0 && pos < this.channelSlots.length) {
                channel = this.channelSlots[pos];
            }
            return channel;
        }

        /**
         * Returns -1 for null or unknown channels, which the writer uses to detect clients already
         * removed by the reader thread.
         */
        synchronized int getPort(SocketChannel channel) {
            int port = -1;
            if (this.channelPorts != null && channel != null
                    && this.channelPorts.containsKey(channel)) {
                port = this.channelPorts.get(channel);
            }
            return port;
        }

        /**
         * Drops both tables without closing any channel, so callers must close channels first.
         */
        synchronized void clear() {
            this.channelSlots = new SocketChannel[maxChannels];
            this.channelPorts = new HashMap<SocketChannel, Integer>();
        }

        /**
         * If the slot is already empty, the map removal is given null and changes nothing.
         * Out-of-range ports are ignored.
         */
        synchronized void removeChannel(int port) {
            int pos = port - portOffset;
            if (pos >= 0 && pos < this.channelSlots.length) {
                this.channelPorts.remove(this.channelSlots[pos]);
                this.channelSlots[pos] = null;
            }
        }
    }

    /**
     * Used by both the writer and reader threads, which is why every Channels method that touches
     * the tables is synchronized.
     */
    final Channels channels = new Channels();

    /**
     * Paired with targetPorts by index. Entries past the shorter array are ignored by start().
     */
    private final int[] serverPorts;

    private final int[] targetPorts;

    /**
     * Keys are both the listening server channels and the accepted client channels, each client
     * mapping to its server's entry. It is a plain HashMap written by the writer thread and by
     * stop().
     */
    final Map<SelectableChannel, ServerMapping> serverMappings =
            new HashMap<SelectableChannel, BclWorker.ServerMapping>(3);

    final BclConnection connection;

    final BclWatchdog watchdog;

    /**
     * Set by start() and set to null by stop(). It stays null if Selector.open() failed.
     */
    Selector selector;

    private Thread readerThread;

    private Thread writerThread;

    /**
     * The port arrays are kept as given and read only in start().
     */
    public BclWorker(BclConnection connection, BclWatchdog watchdog,
            int[] serverPorts, int[] targetPorts) {
        super();
        this.connection = connection;
        this.watchdog = watchdog;
        this.serverPorts = serverPorts;
        this.targetPorts = targetPorts;
    }

    /**
     * If the selector cannot be opened, no thread is started. A port that fails to bind is logged
     * and skipped while the remaining ports are still set up. The threads start even when no
     * server socket could be bound.
     */
    public synchronized void start() {
        log.debug("start() -- begin");
        try {
            this.selector = Selector.open();
        } catch (IOException e) {
            e.printStackTrace();
            log.error(e, "start() cannot  open selector, giving up");
            return;
        }
        // create a new ServerSocketChannel for each server port
        for (int idx = 0; idx < this.serverPorts.length
                && idx < this.targetPorts.length; ++idx) {
            try {
                ServerMapping mapping = new ServerMapping();
                mapping.serverPort = this.serverPorts[idx];
                mapping.targetPort = this.targetPorts[idx];
                mapping.serverChannel = ServerSocketChannel.open();
                mapping.serverSocket = mapping.serverChannel.socket();
                mapping.serverSocket.bind(new InetSocketAddress("127.0.0.1",
                        this.serverPorts[idx]));
                mapping.serverSocket.setReuseAddress(true);
                // The channel must be non-blocking before register(), which throws for a blocking
                // channel.
                mapping.serverChannel.configureBlocking(false);
                mapping.serverChannel.register(this.selector,
                        SelectionKey.OP_ACCEPT);
                // Registered under the server channel so an accept key can find its mapping
                // through key.channel().
                this.serverMappings.put(mapping.serverChannel, mapping);
            } catch (UnknownHostException e) {
                log.error(e, "start() creating server socket failed: unkonw host");
            } catch (IOException e) {
                log.error(e, "start() creating server socket failed: I/O");
            }
        }
        // finally start the reader and writer threads
        this.readerThread = new Thread(this.readerTask);
        // The threads start only after all server channels are registered, so the writer's first
        // select() already covers them.
        this.readerThread.start();
        this.writerThread = new Thread(this.writerTask);
        this.writerThread.start();
        log.debug("start() -- end");
    }

    /**
     * Stops the watchdog first, because both loops end when watchdog.running is false. The thread
     * references are only dropped and the threads are not joined. Client cleanup comes first, then
     * the server sockets, then the selector.
     */
    public synchronized void stop() {
        log.debug("stop() -- begin");
        this.watchdog.stop();
        this.readerThread = null;
        this.writerThread = null;
        // STEP 1: do cleanup on clients which are still connected
        try {
            SocketChannel channel;
            // The loop ends because each pass removes the channel it got, so firstOpenChannel()
            // moves on to the next slot or returns null.
            while ((channel = this.channels.firstOpenChannel()) != null) {
                int port = this.channels.getPort(channel);
                this.channels.removeChannel(port);
                // Only client channels have mappings keyed by the client itself. Those clients get
                // a close command and lose their entry, so the map then holds only server channels
                // for the next step.
                ServerMapping mapping = this.serverMappings.get(channel);
                if (mapping != null) {
                    try {
                        this.connection.close((short)port,
                                (short)mapping.targetPort);
                    } catch (IOException e) {
                        log.error(e, "close error on client " + port);
                    }
                    this.serverMappings.remove(channel);
                }
                try {
                    channel.close();
                } catch (IOException e) {
                    log.error(e, "cleanup error on client " + port);
                }
            }
        } finally {
            // Runs even if an unexpected exception escapes the loop, so no stale port assignments
            // survive a stop.
            this.channels.clear();
        }
        // Closes the socket and then the channel, nulling each in a finally block so a failed
        // close still leaves the mapping cleared.
        for (ServerMapping mapping : this.serverMappings.values()) {
            try {
                if (mapping.serverSocket != null) {
                    mapping.serverSocket.close();
                }
            } catch (IOException e) {
                log.error(e, "cleanup error, cannot close server socket");
            } finally {
                mapping.serverSocket = null;
            }
            try {
                if (mapping.serverChannel != null) {
                    mapping.serverChannel.close();
                }
            } catch (IOException e) {
                log.error(e, "cleanup error on server");
            } finally {
                mapping.serverChannel = null;
            }
        }
        this.serverMappings.clear();
        // STEP 3: cleanup selector itself
        try {
            // The selector is null if start() never opened it or stop() already ran.
            if (this.selector != null) {
                this.selector.close();
            }
        } catch (IOException e) {
            log.error(e, "cleanup error on selector");
        } finally {
            this.selector = null;
        }
        log.debug("stop() -- end");
    }

    /**
     * This is responsible for receiving data from one of the server sockets or
     * from channels.
     */
    private final Runnable writerTask = new Runnable() {

        // Despite the name, this loop reads from local clients and writes to the connection. Any
        // I/O failure on the link side stops the watchdog, which ends both loops.
        @Override
        public void run() {
            while (BclWorker.this.watchdog.running) {
                try {
                    // Blocks until a key is ready. A failure here stops the watchdog and leaves
                    // the loop at once.
                    BclWorker.this.selector.select();
                } catch (IOException e) {
                    log.error(e, "mWriter -- select() failed");
                    BclWorker.this.watchdog.stop();
                    break;
                }
                try {
                    Iterator<SelectionKey> selectedKeys =
                            BclWorker.this.selector.selectedKeys().iterator();
                    while (selectedKeys.hasNext()) {
                        SelectionKey key = selectedKeys.next();
                        // remove the key manually as we process it now
                        selectedKeys.remove();
                        // check type and prepare data
                        if (key.isAcceptable()) {
                            // A key can be acceptable only for a server channel, so the mapping
                            // found here is the server's own entry.
                            SelectableChannel serverChannel = key.channel();
                            ServerMapping server =
                                    BclWorker.this.serverMappings
                                            .get(serverChannel);
                            if (server != null) {
                                int port = -1;
                                try {
                                    SocketChannel client =
                                            server.serverChannel.accept();
                                    // The returned port becomes this client's source id in every
                                    // command. When all 256 slots are full it is -1, the accepted
                                    // channel is neither registered nor mapped, and no open
                                    // command is sent.
                                    port =
                                            BclWorker.this.channels
                                                    .addChannel(client);
                                    if (port != -1) {
                                        // TCP no-delay is set so small writes from the client side
                                        // are not held back before they reach the selector.
                                        client.configureBlocking(false);
                                        client.socket().setTcpNoDelay(true);
                                        client.register(
                                                BclWorker.this.selector,
                                                SelectionKey.OP_READ);
                                        // Maps the client to its server's entry so later read
                                        // events can find targetPort.
                                        BclWorker.this.serverMappings.put(
                                                client, server);
                                    }
                                } catch (IOException e) {
                                    log.error(e,
                                            "mWriter -- failed to add client");
                                    BclWorker.this.watchdog.stop();
                                    // This break leaves only the key loop. The outer loop then
                                    // rechecks watchdog.running, which the stop() call has just
                                    // changed.
                                    break;
                                }
                                if (port != -1) {
                                    try {
                                        log.debug(
                                                "BCL OPEN calling port=%d, server.mTargetPort=%d (server.mServerPort=%d)",
                                                port, server.targetPort,
                                                server.serverPort);
                                        // Ports 10..265 and the configured target ports are
                                        // narrowed to short for the wire format.
                                        BclWorker.this.connection.open(
                                                (short)port,
                                                (short)server.targetPort);
                                    } catch (IOException e) {
                                        log.error(e,
                                                "mWriter -- failed to send open command");
                                        BclWorker.this.watchdog.stop();
                                        break;
                                    }
                                }
                            }
                        } else if (key.isReadable()) {
                            // A fresh buffer is allocated each time, so its data starts at index 0
                            // and buffer.array() with bytesRead passes exactly the bytes read.
                            ByteBuffer buffer =
                                    ByteBuffer.allocate(readBufferSize);
                            SocketChannel client =
                                    (SocketChannel)key.channel();
                            ServerMapping server =
                                    BclWorker.this.serverMappings.get(client);
                            if (server != null) {
                                int port = BclWorker.this.channels.getPort(
                                        client);
                                if (port != -1) {
                                    int bytesRead = -1;
                                    try {
                                        // read() returns -1 at end of stream and 0 when nothing is
                                        // available. A read exception leaves bytesRead at -1,
                                        // which sends this client down the close path.
                                        bytesRead = client.read(buffer);
                                    } catch (IOException e) {
                                        log.error(e,
                                                "mWriter: failed to read from client");
                                    }
                                    if (bytesRead > 0) {
                                        try {
                                            BclWorker.this.connection
                                                    .sendData((short)port,
                                                            (short)server.targetPort,
                                                            buffer.array(),
                                                            bytesRead);
                                        } catch (Exception e) {
                                            log.error(e,
                                                    "mWriter: failed to send data command");
                                            // A failed send is handled like end of stream, so the
                                            // client is closed.
                                            bytesRead = -1;
                                        }
                                    }
                                    // Tells the connection first, then frees the mapping and the
                                    // port, cancels the key and closes the socket. Once the port
                                    // is freed, the reader thread's getChannel() returns null for
                                    // it.
                                    if (bytesRead == -1) {
                                        log.error("mWriter: going to close client");
                                        try {
                                            BclWorker.this.connection
                                                    .close((short)port,
                                                            (short)server.targetPort);
                                        } catch (IOException e) {
                                            log.error(e,
                                                    "mWriter: failed to send close command");
                                            // A failed close command stops the watchdog, but the
                                            // local cleanup below still runs.
                                            BclWorker.this.watchdog.stop();
                                        }
                                        BclWorker.this.serverMappings
                                                .remove(client);
                                        BclWorker.this.channels
                                                .removeChannel(port);
                                        key.cancel();
                                        try {
                                            client.close();
                                        } catch (IOException e) {
                                            // ignore
                                        }
                                    }
                                } else {
                                    // Reached when the client still has a mapping but no port, for
                                    // example after the reader thread removed it on a CLOSE packet
                                    // or a broken write.
                                    log.warn(
                                            "mWriter: port == -1, closing channel");
                                    try {
                                        client.close();
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                    try {
                                        key.cancel();
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any other exception in this pass stops the watchdog, and the loop then ends
                    // at its next check.
                    log.error(e,
                            "mWriter: exception caught.");
                    BclWorker.this.watchdog.stop();
                }
            }
        }
    };

    /**
     * This is responsible for reading data from the connection. All data which
     * are received from GATE are processed here.
     */
    private final Runnable readerTask = new Runnable() {
        // Reads packets from the connection until the watchdog stops. Packets it does not handle,
        // and the packet read as the watchdog stops, are handed back to a BufferedBclConnection
        // through pushBackPacket() so a later reader can see them.
        @Override
        public void run() {
            // One Packet is reused for every read. This works because pushBackPacket() encodes it
            // to bytes at once, before the next readPacket() overwrites it.
            Packet packet = new Packet();
            while (BclWorker.this.watchdog.running) {
                try {
                    // Blocks until a whole packet arrives. Any failure stops the watchdog and ends
                    // the loop.
                    BclWorker.this.connection.readPacket(packet);
                } catch (Exception e) {
                    log.error(e, "fatal: readPacket failed");
                    BclWorker.this.watchdog.stop();
                    break;
                }
                // The watchdog may have stopped while readPacket() was blocked. Such a packet is
                // not acted on and is pushed back in the else branch instead.
                if (BclWorker.this.watchdog.running) {
                    log.verbose(
                            "mReader: retrieved packet command %s (packet srcPort=%d dstPort=%d payloadLen=%d)",
                            packet != null && packet.command != null ? packet.command
                                    .toString() : "<unknown>",
                            (packet != null ? packet.length : -1),
                            (packet != null ? packet.source : -1),
                            (packet != null ? packet.destination : -1));
                    if (packet.command == Command.DATA) {
                        // Every DATA packet counts as a sign of life for the watchdog, even one
                        // that is not forwarded.
                        BclWorker.this.watchdog.onResponse();
                        // never forward sync port packets
                        if (packet.source != 5001) {
                            // For DATA, packet.source holds the client port and packet.length
                            // the payload byte count.
                            SocketChannel channel =
                                    BclWorker.this.channels
                                            .getChannel(packet.source);
                            if (channel != null) {
                                // Only the first packet.length bytes of the payload are client
                                // data.
                                ByteBuffer buffer =
                                        ByteBuffer.wrap(packet.payload, 0,
                                                packet.length);
                                try {
                                    // A write on the non-blocking client may take only part of the
                                    // buffer, so the loop repeats until nothing remains.
                                    while (buffer.hasRemaining()) {
                                        channel.write(buffer);
                                    }
                                } catch (IOException e) {
                                    log.verbose("client broken", e);
                                    // A broken client only loses its port here, and no close
                                    // command is sent on the link.
                                    BclWorker.this.channels
                                            .removeChannel(packet.source);
                                    try {
                                        channel.close();
                                    } catch (IOException ex) {
                                        // ignore this
                                    }
                                }
                            } else {
                                log.warn("no channel found for port %d",
                                        // channel id is stored in packet.source
                                        packet.source);
                            }
                        }
                    } else if (packet.command == Command.DATAACK) {
                        BclWorker.this.watchdog.onResponse();
                        // The ack value decoded from the payload is passed on to the connection.
                        BclWorker.this.connection.acknowledge(DataAck
                                .readAckValue(packet.payload));
                    } else if (packet.command == Command.CLOSE) {
                        log.verbose("BCL CLOSE dest=%d source=%d",
                                       packet.source, packet.length);
                        // Closes and frees the client named by packet.source. When source and
                        // destination are both 5001, the watchdog is stopped instead of refreshed.
                        SocketChannel channel =
                                BclWorker.this.channels
                                        .getChannel(packet.source);
                        if (channel != null) {
                            try {
                                channel.close();
                            } catch (Exception e) {
                                log.debug( "client broken", e);
                            }
                        }
                        // Runs even when no channel was found; an unknown or out-of-range port is
                        // ignored by removeChannel().
                        BclWorker.this.channels.removeChannel(packet.source);
                        if (packet.source == 5001
                                && packet.destination == 5001) {
                            log.debug( "trigger synthetic DETACHED");
                            BclWorker.this.watchdog.stop();
                        }
                        else {
                            BclWorker.this.watchdog.onResponse();
                        }
                    } else if (packet.command == Command.HANDSHAKE) {
                        // The handshake is put back into the buffered stream so whoever reads next
                        // after this worker stops sees it. The worker then stops whatever the
                        // connection type is.
                        if (BclWorker.this.connection instanceof BufferedBclConnection) {
                            log.verbose(
                                          "pushing back handshake packet %s",
                                          packet.command.toString());
                            ((BufferedBclConnection)BclWorker.this.connection)
                                    .pushBackPacket(packet);
                        }
                        BclWorker.this.watchdog.stop();
                    } else if (packet.command == Command.HANGUP) {
                        log.debug(
                                "BCL hangup command received");
                        BclWorker.this.watchdog.stop();
                    } else if (packet.command != null
                            && BclWorker.this.connection instanceof BufferedBclConnection) {
                        log.debug(
                                "pushing back unknown packet %s",
                                packet.command.toString());
                        ((BufferedBclConnection)BclWorker.this.connection)
                                .pushBackPacket(packet);
                    }
                } else if (BclWorker.this.connection instanceof BufferedBclConnection) {
                    log.verbose(
                            "going to pushBack packet");
                    ((BufferedBclConnection)BclWorker.this.connection)
                            .pushBackPacket(packet);
                    log.verbose(
                            "packet pushed back");
                }
            }
        }
    };

}

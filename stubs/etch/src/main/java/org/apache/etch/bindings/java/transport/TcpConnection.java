// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.transport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.Who;
import org.apache.etch.util.core.io.Transport;

/**
 * A TCP connection carrying length-prefixed messages (TaggedData). A client connection (socket null) connects
 * to the URL's host:port when started; an accepted one is given its socket. URL terms: TcpTransport.noDelay,
 * Packetizer.maxPktSize. The value factory comes from resources "Transport.valueFactory".
 */
public class TcpConnection implements TransportMessage {
    private final URL url;
    private final ValueFactory vf;
    private final int maxPktSize;
    private Socket socket;
    private DataOutputStream out;
    private Thread reader;
    private SessionMessage session;

    public TcpConnection(URL url, Socket socket, Resources resources) {
        this.url = url;
        this.socket = socket;
        this.vf = (ValueFactory) resources.get("Transport.valueFactory");
        String max = url.getTerm("Packetizer.maxPktSize");
        maxPktSize = max == null ? 16 * 1024 * 1024 : Integer.parseInt(max);
    }

    public void transportControl(Object control, Object value) throws Exception {
        if (Transport.START.equals(control) || Transport.START_AND_WAIT_UP.equals(control)) {
            start(value instanceof Integer ? (Integer) value : 0);
        } else if (Transport.STOP.equals(control) || Transport.STOP_AND_WAIT_DOWN.equals(control)) {
            Thread r;
            synchronized (this) {
                r = reader;
                if (socket != null) socket.close();
            }
            if (Transport.STOP_AND_WAIT_DOWN.equals(control) && r != null && r != Thread.currentThread())
                r.join(value instanceof Integer ? (Integer) value : 0);
        } else {
            throw new UnsupportedOperationException("unknown control " + control);
        }
    }

    private synchronized void start(int timeout) throws IOException {
        // Once a reader thread exists, a later start does nothing, even after the connection went
        // down, so this stub never reconnects; in Etch, the TcpTransport.reconnectDelay term makes
        // a client reconnect.
        if (reader != null) return;
        if (socket == null) {
            socket = new Socket();
            socket.connect(new InetSocketAddress(url.getHost(), url.getPort()), timeout);
        }
        // Only noDelay is read from the URL here; other Etch TcpTransport terms, such as
        // keepAlive, linger and bufferSize, are ignored by this stub.
        socket.setTcpNoDelay(!"false".equals(url.getTerm("TcpTransport.noDelay")));
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        final DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        reader = new Thread(new Runnable() {
            public void run() { read(in); }
        }, "etch-tcp-" + url.getHost() + ":" + socket.getPort());
        reader.setDaemon(true);
        reader.start();
        notifySession(Transport.UP);
    }

    private void read(DataInputStream in) {
        try {
            while (true) {
                int n = in.readInt();
                if (n < 0 || n > maxPktSize) throw new IOException("packet size " + n);
                byte[] b = new byte[n];
                in.readFully(b);
                try {
                    Message msg = TaggedData.readMessage(new DataInputStream(new ByteArrayInputStream(b)), vf);
                    if (session != null && !session.sessionMessage(null, msg))
                        notifySession(new IllegalStateException("unwanted message " + msg.type() + " " + msg));
                } catch (Exception e) {
                    notifySession(e);
                }
            }
        } catch (IOException e) {
            // the peer closed the connection, or it was stopped
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            notifySession(Transport.DOWN);
        }
    }

    private void notifySession(Object event) {
        try {
            if (session != null) session.sessionNotify(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void transportMessage(Who recipient, Message msg) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        TaggedData.writeMessage(new DataOutputStream(b), msg, vf);
        if (b.size() > maxPktSize) throw new IOException("message too big: " + b.size());
        synchronized (this) {
            if (out == null) throw new IOException("not connected: " + url);
            // Each frame is only a 4-byte length and then the message, while Etch's Packetizer
            // header also carries a signature word before the length.
            out.writeInt(b.size());
            b.writeTo(out);
            out.flush();
        }
    }

    public void setSession(SessionMessage session) { this.session = session; }

    public SessionMessage getSession() { return session; }

    @Override
    public String toString() { return "TcpConnection/" + url; }
}

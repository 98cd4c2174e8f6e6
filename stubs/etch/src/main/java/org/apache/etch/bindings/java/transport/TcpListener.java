// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.transport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.io.Transport;

/** Listens on the URL's host:port; each accepted connection gets its value factory and server from the session. */
public class TcpListener implements Transport<ServerFactory> {
    private final URL url;
    private final Resources resources;
    private ServerFactory session;
    private ServerSocket server;
    private Thread acceptor;

    public TcpListener(URL url, Resources resources) {
        this.url = url;
        this.resources = resources;
    }

    public void transportControl(Object control, Object value) throws Exception {
        // START_AND_WAIT_UP is handled like START, and its value is ignored. In Etch it waits up
        // to that many milliseconds for the listener to come up; here the socket is already bound
        // when the constructor returns.
        if (Transport.START.equals(control) || Transport.START_AND_WAIT_UP.equals(control)) {
            synchronized (this) {
                if (server != null) return;
                server = new ServerSocket(url.getPort(), 50, InetAddress.getByName(url.getHost()));
                final ServerSocket s = server;
                acceptor = new Thread(new Runnable() {
                    public void run() { accept(s); }
                }, "etch-listener-" + url.getPort());
                acceptor.setDaemon(true);
                acceptor.start();
            }
        } else if (Transport.STOP.equals(control) || Transport.STOP_AND_WAIT_DOWN.equals(control)) {
            Thread a;
            synchronized (this) {
                if (server == null) return;
                server.close();
                server = null;
                a = acceptor;
            }
            if (Transport.STOP_AND_WAIT_DOWN.equals(control)) a.join(value instanceof Integer ? (Integer) value : 0);
        } else {
            throw new UnsupportedOperationException("unknown control " + control);
        }
    }

    private void accept(ServerSocket s) {
        while (!s.isClosed()) {
            try {
                Socket socket = s.accept();
                String uri = url.toString();
                Resources r = new Resources(resources);
                r.put("Transport.valueFactory", session.newValueFactory(uri));
                session.newServer(new TcpConnection(url, socket, r), uri, r);
            } catch (IOException e) {
                // closed
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setSession(ServerFactory session) { this.session = session; }

    public ServerFactory getSession() { return session; }

    @Override
    public String toString() { return "TcpListener/" + url; }
}

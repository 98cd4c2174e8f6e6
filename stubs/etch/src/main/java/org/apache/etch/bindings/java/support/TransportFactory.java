// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.transport.TcpConnection;
import org.apache.etch.bindings.java.transport.TcpListener;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.io.Transport;

/** Makes the transport for a URL; only tcp:// is known. */
public class TransportFactory {
    private static URL tcp(String uri) {
        URL url = new URL(uri);
        // Any scheme but tcp throws here; the Etch runtime also knows tls.
        if (!"tcp".equals(url.getScheme())) throw new IllegalArgumentException("unknown transport: " + uri);
        return url;
    }

    /** A client connection; resources must hold "Transport.valueFactory". */
    public static TransportMessage getTransport(String uri, Resources resources) {
        return new TcpConnection(tcp(uri), null, resources);
    }

    public static Transport<ServerFactory> getListener(String uri, Resources resources) {
        return new TcpListener(tcp(uri), resources);
    }
}

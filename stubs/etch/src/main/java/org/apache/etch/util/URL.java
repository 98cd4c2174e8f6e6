// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.util;

import java.util.HashMap;
import java.util.Map;

/** A transport URL: scheme://host:port/path?name=value&... */
public class URL {
    private final String scheme, host, uri;
    private final int port;
    private final Map<String, String> terms = new HashMap<String, String>();

    public URL(String uri) {
        this.uri = uri;
        int i = uri.indexOf("://");
        scheme = i < 0 ? "tcp" : uri.substring(0, i);
        String rest = i < 0 ? uri : uri.substring(i + 3);
        int q = rest.indexOf('?');
        if (q >= 0) {
            for (String term : rest.substring(q + 1).split("&")) {
                int e = term.indexOf('=');
                if (e > 0) terms.put(term.substring(0, e), term.substring(e + 1));
            }
            rest = rest.substring(0, q);
        }
        int s = rest.indexOf('/');
        if (s >= 0) rest = rest.substring(0, s);
        int c = rest.lastIndexOf(':');
        // Any user or password before an @ stays part of host in this stub, whereas Etch's URL
        // splits them off.
        host = c < 0 ? rest : rest.substring(0, c);
        port = c < 0 ? 0 : Integer.parseInt(rest.substring(c + 1));
    }

    public String getScheme() { return scheme; }
    public String getHost() { return host; }
    public int getPort() { return port; }
    public String getTerm(String name) { return terms.get(name); }

    @Override
    public String toString() { return uri; }
}

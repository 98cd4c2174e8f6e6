// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;

/** Session of a listener: makes a server for each accepted connection. Started by transportControl(START_AND_WAIT_UP, ms). */
public interface ServerFactory {
    void newServer(TransportMessage transport, String uri, Resources resources) throws Exception;

    ValueFactory newValueFactory(String uri);

    void transportControl(Object control, Object value) throws Exception;
}

// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.transport;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.util.core.Who;
import org.apache.etch.util.core.io.Transport;

/** Sends messages down the stack. */
public interface TransportMessage extends Transport<SessionMessage> {
    void transportMessage(Who recipient, Message msg) throws Exception;
}

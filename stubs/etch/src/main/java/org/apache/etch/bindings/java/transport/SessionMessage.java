// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.transport;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.util.core.Who;

/** Receives messages and events (Transport.UP / DOWN, exceptions) from the layer below. */
public interface SessionMessage {
    /** @return false if nobody wanted the message. */
    boolean sessionMessage(Who sender, Message msg) throws Exception;

    void sessionNotify(Object event) throws Exception;
}

// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.util.core.Who;

/** Runs one message type against the stub's object. */
public abstract class StubHelper {
    public abstract void run(DeliveryService svc, Object obj, Who sender, Message msg) throws Exception;
}

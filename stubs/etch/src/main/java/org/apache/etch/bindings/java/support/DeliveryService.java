// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.transport.SessionMessage;
import org.apache.etch.util.core.Who;
import org.apache.etch.util.core.io.Transport;

/** Sends messages and calls, and hands incoming messages to its session (the stub). */
public interface DeliveryService extends Transport<SessionMessage> {
    void transportMessage(Who recipient, Message msg) throws Exception;

    Mailbox begincall(Message msg) throws Exception;

    /** The reply's result; a thrown exception if that is the result. */
    Object endcall(Mailbox mb, Type responseType) throws Exception;
}

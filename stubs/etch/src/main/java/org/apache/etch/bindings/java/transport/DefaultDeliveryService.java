// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.transport;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.util.Resources;
import org.apache.etch.util.TimeoutException;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.Who;

/** Delivery service on a mailbox manager: sends messages and calls, waits for replies. */
public class DefaultDeliveryService implements DeliveryService, SessionMessage {
    private final PlainMailboxManager mm;
    private SessionMessage session;

    /**
     * This stub ignores uri and resources, while Etch's own constructor reads a term from the uri
     * that can turn off call timeouts.
     */
    public DefaultDeliveryService(PlainMailboxManager mm, URL uri, Resources resources) {
        this.mm = mm;
        mm.setSession(this);
    }

    /**
     * The uri string is dropped here and null is passed on, whereas Etch parses the string into a
     * URL first.
     */
    public DefaultDeliveryService(PlainMailboxManager mm, String uri, Resources resources) {
        this(mm, (URL) null, resources);
    }

    public void transportMessage(Who recipient, Message msg) throws Exception {
        mm.transportMessage(recipient, msg);
    }

    public Mailbox begincall(Message msg) throws Exception {
        return mm.transportCall(null, msg);
    }

    public Object endcall(Mailbox mb, Type responseType) throws Exception {
        Message reply = mb.read(responseType.getTimeout());
        if (reply == null) throw new TimeoutException("no reply of type " + responseType);
        if (reply.type() != responseType && reply.type() != reply.vf().get_mt__exception())
            throw new IllegalStateException("reply of type " + reply.type() + " where " + responseType + " was expected");
        Object r = reply.get(responseType.getResponseField());
        if (r instanceof Exception) throw (Exception) r;
        return r;
    }

    public boolean sessionMessage(Who sender, Message msg) throws Exception {
        return session != null && session.sessionMessage(sender, msg);
    }

    public void sessionNotify(Object event) throws Exception {
        if (session != null) session.sessionNotify(event);
    }

    public void transportControl(Object control, Object value) throws Exception {
        mm.transportControl(control, value);
    }

    public void setSession(SessionMessage session) { this.session = session; }

    public SessionMessage getSession() { return session; }

    @Override
    public String toString() { return String.valueOf(mm); }
}

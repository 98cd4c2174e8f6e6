// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.transport;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.Who;
import org.apache.etch.util.core.io.Transport;

/** Numbers outgoing messages and routes each reply to the mailbox of its call; other messages go up. */
public class PlainMailboxManager implements TransportMessage, SessionMessage {
    private final TransportMessage transport;
    private final AtomicLong ids = new AtomicLong();
    private final Map<Long, PlainMailbox> mailboxes = new ConcurrentHashMap<Long, PlainMailbox>();
    private SessionMessage session;

    public PlainMailboxManager(TransportMessage transport, URL uri, Resources resources) {
        this.transport = transport;
        transport.setSession(this);
    }

    public PlainMailboxManager(TransportMessage transport, String uri, Resources resources) {
        this(transport, (URL) null, resources);
    }

    public void transportMessage(Who recipient, Message msg) throws Exception {
        msg.vf().setMessageId(msg, ids.incrementAndGet());
        transport.transportMessage(recipient, msg);
    }

    /** Sends a call; its reply goes to the returned mailbox. */
    public Mailbox transportCall(Who recipient, Message msg) throws Exception {
        long id = ids.incrementAndGet();
        msg.vf().setMessageId(msg, id);
        PlainMailbox mb = new PlainMailbox(id);
        mailboxes.put(id, mb);
        try {
            transport.transportMessage(recipient, msg);
        } catch (Exception e) {
            mb.closeDelivery();
            throw e;
        }
        return mb;
    }

    public boolean sessionMessage(Who sender, Message msg) throws Exception {
        Long inReplyTo = msg.vf().getInReplyTo(msg);
        PlainMailbox mb = inReplyTo == null ? null : mailboxes.get(inReplyTo);
        if (mb != null) return mb.message(msg);
        return session != null && session.sessionMessage(sender, msg);
    }

    public void sessionNotify(Object event) throws Exception {
        if (Transport.DOWN.equals(event))
            for (PlainMailbox mb : new ArrayList<PlainMailbox>(mailboxes.values())) mb.closeDelivery();
        if (session != null) session.sessionNotify(event);
    }

    public void transportControl(Object control, Object value) throws Exception {
        transport.transportControl(control, value);
    }

    public void setSession(SessionMessage session) { this.session = session; }

    public SessionMessage getSession() { return session; }

    @Override
    public String toString() { return String.valueOf(transport); }

    private final class PlainMailbox implements Mailbox {
        private final long id;
        private Message reply;
        private boolean closed;

        PlainMailbox(long id) { this.id = id; }

        synchronized boolean message(Message msg) {
            if (closed) return false;
            reply = msg;
            closeDelivery();
            return true;
        }

        /**
         * Returns the reply message itself in this stub, where Etch's Mailbox read gives an
         * element that holds both sender and message.
         */
        public synchronized Message read(int maxDelay) throws InterruptedException {
            long end = System.currentTimeMillis() + maxDelay;
            while (reply == null && !closed) {
                long left = end - System.currentTimeMillis();
                if (maxDelay > 0 && left <= 0) break;
                wait(maxDelay > 0 ? left : 0);
            }
            closeDelivery();
            return reply;
        }

        public synchronized void closeDelivery() {
            closed = true;
            mailboxes.remove(id);
            notifyAll();
        }
    }
}

// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.transport.SessionMessage;
import org.apache.etch.util.core.Who;

/** Base of the generated stubs: runs each incoming message's stub helper against the service object. */
public class StubBase<T> implements SessionMessage {
    protected final DeliveryService svc;
    protected final T obj;
    private final Pool queued, free;

    public StubBase(DeliveryService svc, T obj, Pool queued, Pool free) {
        this.svc = svc;
        this.obj = obj;
        this.queued = queued;
        this.free = free;
        svc.setSession(this);
    }

    public boolean sessionMessage(final Who sender, final Message msg) throws Exception {
        final StubHelper helper = msg.type().getStubHelper();
        if (helper == null) return false;
        switch (msg.type().getAsyncMode()) {
        case QUEUED:
        case FREE:
            (msg.type().getAsyncMode() == org.apache.etch.bindings.java.msg.AsyncMode.QUEUED ? queued : free).run(new Runnable() {
                public void run() {
                    try {
                        helper.run(svc, obj, sender, msg);
                    } catch (Exception e) {
                        try {
                            sessionNotify(obj, e);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
            break;
        default:
            helper.run(svc, obj, sender, msg);
        }
        return true;
    }

    public void sessionNotify(Object event) throws Exception { sessionNotify(obj, event); }

    /** Tells the service object of an event (an exception, UP, DOWN) if it is an ObjSession; else prints exceptions. */
    public static void sessionNotify(Object obj, Object event) throws Exception {
        if (obj instanceof ObjSession) ((ObjSession) obj)._sessionNotify(event);
        else if (event instanceof Throwable) ((Throwable) event).printStackTrace();
    }
}

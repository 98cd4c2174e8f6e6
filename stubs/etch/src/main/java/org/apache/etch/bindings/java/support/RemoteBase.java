// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.util.core.io.Transport;

/** Base of the generated remotes: builds messages and sends them, or calls and waits for the reply. */
public class RemoteBase {
    private final DeliveryService svc;
    private final ValueFactory vf;

    public RemoteBase(DeliveryService svc, ValueFactory vf) {
        this.svc = svc;
        this.vf = vf;
    }

    protected final Message _newMessage(Type type) { return new Message(type, vf); }

    protected final void _send(Message msg) throws Exception { svc.transportMessage(null, msg); }

    protected final Mailbox _begincall(Message msg) {
        try {
            return svc.begincall(msg);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected final Object _endcall(Mailbox mb, Type responseType) throws Exception {
        return svc.endcall(mb, responseType);
    }

    public void _start() throws Exception { svc.transportControl(Transport.START, null); }

    public void _startAndWaitUp(int maxDelay) throws Exception { svc.transportControl(Transport.START_AND_WAIT_UP, maxDelay); }

    /**
     * Etch's RemoteBase also offers _stop, _waitUp and _waitDown, while this stub has only these
     * three controls.
     */
    public void _stopAndWaitDown(int maxDelay) throws Exception { svc.transportControl(Transport.STOP_AND_WAIT_DOWN, maxDelay); }

    @Override
    public String toString() { return getClass().getSimpleName() + "/" + svc; }
}

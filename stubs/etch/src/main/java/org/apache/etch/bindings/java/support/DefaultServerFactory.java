// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.util.core.io.Transport;

/** A server factory on a listener; controls go to the listener. */
public abstract class DefaultServerFactory implements ServerFactory {
    private final Transport<ServerFactory> listener;

    protected DefaultServerFactory(Transport<ServerFactory> listener, Object implFactory) {
        this.listener = listener;
        listener.setSession(this);
    }

    public void transportControl(Object control, Object value) throws Exception {
        listener.transportControl(control, value);
    }
}

// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.util.core.io;

/** A layer of the transport stack, controlled from above; S is the session it delivers to. */
public interface Transport<S> {
    String START = "START";
    String START_AND_WAIT_UP = "START_AND_WAIT_UP";
    String STOP = "STOP";
    String STOP_AND_WAIT_DOWN = "STOP_AND_WAIT_DOWN";
    /** Session events. */
    String UP = "UP";
    String DOWN = "DOWN";

    /**
     * Etch's interface also declares transportQuery and transportNotify, absent here.
     */
    void transportControl(Object control, Object value) throws Exception;

    void setSession(S session);

    S getSession();
}

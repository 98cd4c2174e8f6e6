// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;

/** Receives the reply of one call. */
public interface Mailbox {
    /** The reply, or null if none came within maxDelay ms (0 waits forever) or the mailbox was closed. */
    Message read(int maxDelay) throws InterruptedException;

    /** Closes the mailbox; a waiting read returns null. */
    void closeDelivery();
}

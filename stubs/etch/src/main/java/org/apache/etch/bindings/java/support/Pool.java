// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

/** Runs stub work off the receiving thread (for QUEUED / FREE message types). */
public interface Pool {
    /**
     * Etch's Pool runs a PoolRunnable, which is told of the exceptions it throws, while this stub
     * takes a plain Runnable.
     */
    void run(Runnable r);
}

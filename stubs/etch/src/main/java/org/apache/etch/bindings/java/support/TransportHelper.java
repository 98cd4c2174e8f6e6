// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.etch.util.Resources;

/** Base of the generated helpers. */
public abstract class TransportHelper {
    public static final String QUEUED_POOL = "QUEUED_POOL", FREE_POOL = "FREE_POOL";

    /** A copy of resources (or new ones) with the queued and free pools filled in. */
    public static Resources initResources(Resources resources) {
        Resources r = new Resources(resources);
        if (!r.containsKey(QUEUED_POOL)) {
            final ExecutorService queue = Executors.newSingleThreadExecutor(daemon());
            r.put(QUEUED_POOL, (Pool) queue::execute);
        }
        if (!r.containsKey(FREE_POOL)) {
            final ExecutorService pool = Executors.newCachedThreadPool(daemon());
            r.put(FREE_POOL, (Pool) pool::execute);
        }
        return r;
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "etch-pool");
            t.setDaemon(true);
            return t;
        };
    }
}

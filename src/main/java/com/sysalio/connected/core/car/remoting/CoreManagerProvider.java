package com.sysalio.connected.core.car.remoting;

import com.sysalio.connected.car.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * This class creates and manages all CoreManager instances. An instance can be retrieved by
 * providing a name.
 *
 */
public enum CoreManagerProvider {
    /**
     * Enum singleton, so all callers share one map of managers.
     */
    INSTANCE;

    private static final Logger sLogger = Logger.getLogger("connected.car.core");

    /** Holds all CoreManagers associated with their names. */
    private final Map<String, CoreManager> mCoreManagerMap = new HashMap<String, CoreManager>();

    /**
     * Gets the CoreManager that is associated with identifier, creating it if needed.
     * <p>
     * This method is entirely thread safe.
     * </p>
     *
     * @param name
     *            the name of the manager
     * @return the CoreManager associated with the identifier
     */
    public synchronized CoreManager getManager(final String name) {
        sLogger.info("getManager(%s)", name);
        // Managers are created on first request and never removed. One name always yields the same
        // instance, even after reset.
        if (!mCoreManagerMap.containsKey(name)) {
            mCoreManagerMap.put(name, new CoreManager());
        }
        return mCoreManagerMap.get(name);
    }

}

/*
 * Keeps one process-wide, lazily created instance holding the latest EngineInfo and at most one
 * listener. setEngineInfo stores the value before notifying, so getEngineInfo called inside the
 * callback already returns the new value.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.car.data.EngineInfo;

/**
 * Holds the current engine info and notifies a listener when it is set.
 */
public final class DataHolder {

    private static DataHolder instance;

    private EngineInfoCDSListener listener;
    private EngineInfo engineInfo;

    private DataHolder() {
    };

    public static synchronized DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }

    /**
     * A later call replaces the earlier listener; passing null stops notifications.
     */
    public void setListener(final EngineInfoCDSListener engineInfoCDSListener) {
        listener = engineInfoCDSListener;
    }

    public void setEngineInfo(final EngineInfo engine) {
        engineInfo = engine;

        if (listener != null) {
            listener.onEngineInfoChanged();
        }
    }

    public EngineInfo getEngineInfo() {
        return engineInfo;
    }

}

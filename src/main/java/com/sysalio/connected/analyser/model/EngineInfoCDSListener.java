package com.sysalio.connected.analyser.model;

/**
 * Listener of engine info changes
 */
public interface EngineInfoCDSListener {

    /**
     * This is called from DataHolder.setEngineInfo on the caller's thread, with no argument.
     */
    void onEngineInfoChanged();

}

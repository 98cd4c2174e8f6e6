/*
 * Names an app's market variant; getType returns the constant's own name, unchanged.
 */
package com.sysalio.connected;

/**
 * The market variant of an app: for the rest of the world, for China, or not set.
 */
public enum AppType {
    UNKNOWN, ROW, CHINA;

    /** @return the type's name as app queries name it, e.g. "CHINA" */
    public String getType() {
        return name();
    }
}

package com.sysalio.connected.car.internal.remoting.res;

/**
 * Resources of car apis.
 */
public interface CarResource {

    /**
     * Identifier lookups for view ids; the shown implementation fails on an unknown name rather
     * than returning a default.
     */
    public int getId2(String identifier);

    public int getDrawable2(String identifier);

    public int getEvent2(String identifier);

    public int getLayout2(String identifier);

    public int getString2(String identifier);

    /** View (widget) id of the name, as {@link #getId2(String)}. */
    default int getWidgetId(String identifier) {
        return getId2(identifier);
    }

    /** View id of the name, as {@link #getId2(String)}. */
    default int getResourceId(String identifier) {
        return getId2(identifier);
    }

    /** View id of the name, as {@link #getId2(String)} (e.g. "basecore", the resources of the app). */
    default int getResource(String identifier) {
        return getId2(identifier);
    }

    /** Layout (state) id of the name, as {@link #getLayout2(String)}. */
    default int getLayoutId(String identifier) {
        return getLayout2(identifier);
    }

    /** Layout (state) id of the name, as {@link #getLayout2(String)}. */
    default int getStateId(String identifier) {
        return getLayout2(identifier);
    }

    /** Image id of the name, as {@link #getDrawable2(String)}. */
    default int getImageId(String identifier) {
        return getDrawable2(identifier);
    }

}

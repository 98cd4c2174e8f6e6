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

}

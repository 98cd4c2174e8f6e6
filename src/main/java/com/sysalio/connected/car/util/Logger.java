/*
 * Gives car-SDK code its own Logger type while keeping the internal logger's behaviour. Instances
 * come only from the static factories or subclasses, since the constructor is protected.
 */
package com.sysalio.connected.car.util;

/**
 * The car SDK's logger: the same as {@link com.sysalio.connected.internal.util.Logger}.
 */
public class Logger extends com.sysalio.connected.internal.util.Logger {

    protected Logger(String tag) {
        super(tag);
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static Logger getLogger(String tag, String subTag) {
        // The sub-tag is joined with a dot: ("player", "ui") logs under "player.ui".
        return new Logger(tag + "." + subTag);
    }

    public static Logger a(String tag) {
        return getLogger(tag);
    }
}

/*
 * Holds the tag set by init in a volatile field, so every thread sees it once it is set.
 */
package com.sysalio.connected.internal.util;

/**
 * Names the log of a process: a service running in its own process calls {@link #init(String)} once.
 */
public class LogFileWriter {

    private static volatile String processTag;

    public static void init(String tag) {
        processTag = tag;
    }
}

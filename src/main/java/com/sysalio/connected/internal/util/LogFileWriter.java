package com.sysalio.connected.internal.util;

/**
 * Names the log of a process: a service running in its own process calls {@link #init(String)} once, so that
 * its log lines can be told from the app's.
 */
public class LogFileWriter {

    private static volatile String processTag;

    public static void init(String tag) {
        processTag = tag;
    }

    public static String getProcessTag() {
        return processTag;
    }
}

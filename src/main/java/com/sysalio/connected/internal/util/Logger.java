/*
 * Thin wrapper over android.util.Log in which every level method ends in log(priority, throwable,
 * format, args); that method formats the message, appends any stack trace and prints it under the
 * logger's tag. The short aliases map onto the named levels.
 */
package com.sysalio.connected.internal.util;

import android.util.Log;

/**
 * Logging facade on {@link Log}: messages are {@link String#format} patterns with their arguments, the tag is the
 * logger's name (and sub tag, where one is given).
 */
public class Logger {

    private final String tag;

    protected Logger(String tag) {
        this.tag = tag;
    }

    /**
     * Each call returns a new instance; loggers are not cached.
     */
    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static Logger getLogger(String tag, String subTag) {
        // The sub tag is joined with a dot, so "net" and "http" give the tag "net.http".
        return new Logger(tag + "." + subTag);
    }

    public static Logger a(String tag) {
        return getLogger(tag);
    }

    public void log(int priority, Throwable t, String format, Object... args) {
        // The stack trace goes on the lines after the message, so both are printed in one call.
        String message = format(format, args);
        if (t != null) {
            message = message + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, message);
    }

    private static String format(String format, Object... args) {
        // With no arguments the format is printed as it is, so a stray '%' cannot fail; a null
        // format prints "null".
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public void log(String format, Object... args) {
        log(Log.DEBUG, null, format, args);
    }

    /**
     * trace and verbose both log at VERBOSE.
     */
    public void trace(String format, Object... args) {
        log(Log.VERBOSE, null, format, args);
    }

    public void verbose(String format, Object... args) {
        log(Log.VERBOSE, null, format, args);
    }

    public void debug(String format, Object... args) {
        log(Log.DEBUG, null, format, args);
    }

    public void debug(Throwable t, String format, Object... args) {
        log(Log.DEBUG, t, format, args);
    }

    public void info(String format, Object... args) {
        log(Log.INFO, null, format, args);
    }

    public void warn(String format, Object... args) {
        log(Log.WARN, null, format, args);
    }

    public void warn(Throwable t, String format, Object... args) {
        log(Log.WARN, t, format, args);
    }

    public void warnException(Throwable t, String format, Object... args) {
        log(Log.WARN, t, format, args);
    }

    public void error(String format, Object... args) {
        log(Log.ERROR, null, format, args);
    }

    public void error(Throwable t, String format, Object... args) {
        log(Log.ERROR, t, format, args);
    }

    public void d(String format, Object... args) {
        debug(format, args);
    }

    public void e(String format, Object... args) {
        error(format, args);
    }

    public void e(Throwable t, String format, Object... args) {
        error(t, format, args);
    }

    public void b(String format, Object... args) {
        debug(format, args);
    }

    public void c(String format, Object... args) {
        debug(format, args);
    }
}

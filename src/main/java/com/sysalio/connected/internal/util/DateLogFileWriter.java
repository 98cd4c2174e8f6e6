/*
 * Appends a throwable's stack trace to a per-minute log file on external storage, creating the log
 * directory on demand and reporting write failures through Logger instead of throwing.
 */
package com.sysalio.connected.internal.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a throwable's stack trace to a dated file, connected_app/log/yyyy_MM_dd_HH_mm_&lt;name&gt;.log on the
 * external storage (nothing is written where that is not writable).
 */
public final class DateLogFileWriter {

    private static final Logger logger = Logger.getLogger("connected.library.util");

    private DateLogFileWriter() {
    }

    static File getLogDir() {
        return new File(Environment.getExternalStorageDirectory(), "connected_app/log");
    }

    public static void write(String name, Throwable throwable) {
        // The pattern's trailing underscore separates the timestamp from the name.
        String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_", Locale.US).format(new Date());
        File logDir = getLogDir();
        // If the directory neither exists nor can be created, the trace is dropped without a log
        // entry.
        if (!logDir.isDirectory() && !logDir.mkdirs()) {
            return;
        }
        try {
            // Append mode means the same name within one minute maps to one file and its traces
            // accumulate; the finally closes the writer even if printing fails.
            PrintWriter out = new PrintWriter(new FileWriter(new File(logDir, date + name + ".log"), true));
            try {
                throwable.printStackTrace(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            logger.error(e, "Could not write log file %s", name);
        }
    }
}

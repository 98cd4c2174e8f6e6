/*
 * Collects the custom report fields that ACRA is configured with from a crash report, one
 * "FIELD=value" line each, and saves them as a text file under connected_app/log on external
 * storage. send builds the text and hands it to writeLogFile. writeLogFile checks the storage,
 * builds a name that starts with the current minute, creates the folder and writes the file. Write
 * failures are logged and never thrown back to ACRA.
 */
package com.sysalio.connected.core.acra;

import android.os.Environment;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

/**
 * Writes the custom report fields of the provided {@link CrashReportData}
 * to a log file on the external storage.
 */
public class LogFileReportSender implements ReportSender {

    /**
     * @see com.sysalio.connected.internal.util.Logger
     */
    protected static final Logger logger = Logger.getLogger("connected.core");

    private boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * @param filename
     *            Part of the filename. (Format:YYYY_MM_DD_HH_MI_<filename>.txt)
     * @param content
     *            The content to save on the SD-Card.
     */
    protected void writeLogFile(String filename, String content) {
        // Nothing is written, and nothing is logged, when external storage is not mounted or its
        // root is not writable.
        if (isExternalStorageMounted()) {
            try {
                File root = Environment.getExternalStorageDirectory();
                if (root.canWrite()) {
                    // The prefix has the form yyyy_MM_dd_HH_mm_, so the file becomes
                    // <prefix>crash_report.txt. Two reports in the same minute get the same name,
                    // and because FileWriter truncates, the later one replaces the earlier.
                    final SimpleDateFormat fileNameFormat = new SimpleDateFormat(
                            "yyyy_MM_dd_HH_mm_");
                    StringBuilder fileName = new StringBuilder();
                    fileName.append(fileNameFormat.format(new Date()));
                    File path = new File(root, "connected_app/log");
                    if (!path.exists()) {
                        // The result of mkdirs is ignored. If the folder cannot be created, the
                        // FileWriter below throws an IOException, which is caught and logged.
                        path.mkdirs();
                    }
                    File crashLogFile = new File(path, fileName.toString() + filename + ".txt");
                    FileWriter logFileWriter = new FileWriter(crashLogFile);
                    BufferedWriter out = new BufferedWriter(logFileWriter);
                    out.write(content);
                    out.close();
                }
            } catch (IOException e) {
                // Only IOException is caught here.
                logger.error(e, "ACRA: Could not write file");
            }
        }
    }

    @Override
    public void send(final CrashReportData report)
            throws ReportSenderException {

        // Write all crash data into a string
        final StringBuilder crashReport = new StringBuilder();
        final ReportField[] fields = ACRA.getConfig().customReportContent();
        // With no custom fields configured, the file holds this placeholder line instead of report
        // data.
        if (fields.length == 0) {
            crashReport.append("No custom report fields set!");
        }
        for (final ReportField field : fields) {
            crashReport.append(field.toString()).append("=");
            // StringBuilder.append(Object) writes "null" when the report has no value for a
            // configured field.
            crashReport.append(report.get(field));
            crashReport.append("\n");
        }

        // Write this string to a file on the SD-Card
        writeLogFile("crash_report", crashReport.toString());
    }
}

/*
 * Records car data updates to a text file on external storage for later replay. While recording,
 * every ACTION_QUERY_CDS_VALUE_UPDATE broadcast becomes one JSON line holding the time since the
 * previous line, the date, the time since start, the type and the value. startRecording stamps the
 * start time, opens the file through the inner writer, writes a header comment and registers
 * listeners for types 1 to 113; stopRecording undoes these steps and writes an end comment. The
 * recording flag is set only when the writer actually opened a file.
 */
package com.sysalio.connected.core.car;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Environment;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
public class CdsRecorder {

    private static final Logger log = Logger.getLogger("connected.library.cds");

    private final CarContext carContext;
    // The filled template reads {"item":{"delta":"<ms>",
    // "date":"<date>","abs":"<ms>","type":"<type>","property":<value>}}; delta, abs and type are
    // quoted, while the value is inserted without quotes.
    private final String jsonTemplate =
            "{\"%s\":{\"%s\":\"%d\", \"%s\":\"%s\",\"%s\":\"%d\",\"%s\":\"%d\",\"%s\":%s}}";
    // Uses the same pattern as CdsRecording.DATE_FORMAT, so CdsRecording.parse can read the date
    // back.
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
    private CdsFileWriter fileWriter;
    private long lastTimestamp = 0;
    private Date startTime;
    private boolean recording;
    private final BroadcastReceiver updateReceiver = new CdsRecorderUpdateReceiver(this);
    CarDataEventListener listener = new CdsRecorderNoOpListener(this);

    public CdsRecorder(CarContext carContext) {
        this.carContext = carContext;
        dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    }

    // delta is measured from the previous record, or from the start for the first one. With a
    // start at 0 ms and records at 500 ms and 1200 ms, the two lines get delta 500 and 700 and abs
    // 500 and 1200.
    final String formatRecord(int property, String value) {
        Date now = new Date();
        long delta = now.getTime() - lastTimestamp;
        // startTime is set only by markStartTime, so this needs startRecording to have run first.
        long abs = now.getTime() - startTime.getTime();

        String record = String.format(jsonTemplate, CdsRecording.KEY_ITEM, CdsRecording.KEY_DELTA,
                delta, CdsRecording.KEY_DATE, dateFormat.format(now), CdsRecording.KEY_ABS, abs,
                CdsRecording.KEY_TYPE, property, CdsRecording.KEY_PROPERTY, value);
        if (fileWriter != null) {
            fileWriter.writeLine(record);
        }
        // The record is still built and returned, and the timestamp still advances, when no writer
        // is open.
        lastTimestamp = now.getTime();
        return record;
    }

    private void markStartTime() {
        startTime = new Date();
        lastTimestamp = startTime.getTime();
    }

    private void registerCdsListeners() {
        final CarDataManager manager =
                (CarDataManager) carContext.getService("CAR_DATA_SERVICE");

        // Covers types 1 to 113 inclusive, each with interval 1000; a type that fails is logged
        // and skipped, so the rest are still registered.
        for (int i = 1; i < 114; i++) {
            try {
                manager.addListener(i, 1000, listener);
            } catch (Exception e) {
                log.warn("Failed to register cds id " + i);
            }
        }
    }

    private void unregisterCdsListeners() {
        final CarDataManager manager =
                (CarDataManager) carContext.getService("CAR_DATA_SERVICE");
        for (int i = 1; i < 114; i++) {
            try {
                manager.removeListener(i, listener);
            } catch (Exception e) {
                log.warn("Failed to unregister cds id " + i);
            }
        }
    }

    public void startRecording() {
        markStartTime();
        // When a writer already exists, only the start time is reset; the same file and listener
        // registrations are kept.
        if (fileWriter == null) {
            fileWriter = new CdsFileWriter();
            fileWriter.open();
            fileWriter.writeLine("# Recording begin time: " + timeFormat.format(startTime));
            registerCdsListeners();
        }
        final IntentFilter updateFilter =
                new IntentFilter("ACTION_QUERY_CDS_VALUE_UPDATE");
        carContext.registerReceiver(updateReceiver, updateFilter);
    }

    public void stopRecording() {
        recording = false;
        carContext.unregisterReceiver(updateReceiver);
        unregisterCdsListeners();
        fileWriter.writeLine("# Recording end time: " + timeFormat.format(new Date()));

        if (fileWriter != null) {
            try {
                // fileWriter is cleared only after a successful close, so after a failed close the
                // same writer is still there for the next stop.
                fileWriter.close();
                fileWriter = null;
            } catch (IOException e) {
                log.warn("Error while closing CdsFileWriter: ", e);
            }
        }
    }

    public boolean isRecording() {
        return recording;
    }

    // Owns the output file; open() sets directoryPath, file and writer once, later calls reuse
    // them, and reset clears all three so the next open starts over.
    private class CdsFileWriter {
        private String directoryPath;
        private File file;
        private BufferedWriter writer;

        private void reset() {
            file = null;
            directoryPath = null;
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }
            writer = null;
        }

        public void open() {
            // directoryPath stays null if storage is missing, not writable or the directory cannot
            // be made; open then creates no file and recording stays false.
            if (directoryPath == null && Environment.getExternalStorageDirectory() != null) {
                if (Environment.getExternalStorageDirectory().canWrite()) {
                    directoryPath =
                            Environment.getExternalStorageDirectory()
                                    + "/connected_app/cds/";
                    File dir = new File(directoryPath);

                    if (!dir.exists()) {
                        if (!dir.mkdirs()) {
                            directoryPath = null;
                        }
                    }
                }
            }
            if (directoryPath != null && file == null) {
                // The name is year_month_day_hour_minute followed by the process id, so a reopen
                // in the same process within the same minute lands in the same file.
                String date = fileNameFormat.format(new Date()).toString();
                file =
                        new File(directoryPath + date + "_" + android.os.Process.myPid()
                                + "_ACME_A4A.cds");
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Opened in append mode, so writes to an existing file of the same name add to
                    // its end.
                    writer = new BufferedWriter(new FileWriter(file, true));
                    recording = true;
                } catch (FileNotFoundException e) {
                    log.error(e, "FNFE during cds record (init)");
                } catch (IOException e) {
                    log.error(e, "IOE during cds record (init)");
                }
            }
        }

        /**
         * Normal writes are buffered and only flushed at close. On a write failure the writer is
         * rebuilt through reset and open and the line is retried once with a flush; if the retry
         * also fails, even because reopening left no writer, the error is only logged.
         * Synchronized together with close.
         */
        public synchronized void writeLine(String line) {
            try {
                if (writer != null) {
                    writer.write(line + "\r\n");
                }
            } catch (Exception e) {
                reset();
                open();
                try {
                    writer.write(line + "\r\n");
                    writer.flush();
                } catch (Exception e1) {
                    log.error(e, "Exception during cds record (writeline)");
                }
            }
        }

        public synchronized void close() throws IOException {
            if (writer != null) {
                writer.flush();
                writer.close();
            }
        }
    }
}

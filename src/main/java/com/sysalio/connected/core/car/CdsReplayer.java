/*
 * Plays a recording file back into the monitor. It opens recording.cds in connected_app/cds on
 * external storage, posts a marker value once, then posts each parsed record through the adapter
 * callback as if it came from the live data manager. Timing is handled by CdsReplayerRunnable on a
 * Handler created in startReplaying2, so that method must be called on a thread with a Looper and
 * the replay runs there. stopReplaying2 removes the pending step and closes the reader.
 */
package com.sysalio.connected.core.car;

import android.os.Environment;
import android.os.Handler;

import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CdsReplayer {

    private static final String REPLAYING_MARKER = "{\"replaying\":1}";
    private static final String RECORDING_FILE_NAME = "recording.cds";
    static final Logger log = Logger.getLogger("connected.library.cds");
    /**
     * A single shared instance, so removeCallbacks in stopReplaying2 matches whatever was posted.
     */
    final Runnable replayRunnable = new CdsReplayerRunnable(this);
    private final CdsAdapterCallback callback;
    /**
     * fileReader, currentRecording and handler are package-visible because CdsReplayerRunnable
     * reads and advances them.
     */
    CdsFileReader fileReader;
    CdsRecording currentRecording;
    private boolean replaying;
    Handler handler;

    public CdsReplayer(CdsAdapterCallback callback) {
        this.callback = callback;
    }

    final void postValue(int type, String value) {
        // The type becomes the ident string, for example 7 becomes "7", with appId 0 and no did.
        callback.onValueChanged(0, String.valueOf(type), null, value);
    }

    public boolean startReplaying2() {
        log.info("startReplaying()");

        fileReader = new CdsFileReader();
        replaying = fileReader.open();
        if (replaying) {
            log.info("startReplaying() ### CDS REPLAYER IS BEING STARTED");
        } else {
            log.info("startReplaying() ### cds replayer is NOT being started");
        }

        // run replaying
        if (replaying) {
            // to indicate replaying postValue once
            postValue(0, REPLAYING_MARKER);

            // start replaying
            handler = new Handler();
            handler.post(replayRunnable);
        }

        return replaying;
    }

    public void stopReplaying2() {
        log.info("stopReplaying() ### CDS REPLAYER IS BEING STARTED; mIsRunning=%b", replaying);
        if (handler != null) {
            handler.removeCallbacks(replayRunnable);
        }
        if (fileReader != null) {
            fileReader.close();
        }
        replaying = false;
    }

    public boolean isReplaying() {
        return replaying;
    }

    class CdsFileReader {
        private String directoryPath;
        private File file;
        private BufferedReader reader;

        private CdsFileReader() {
        }

        /**
         * Returns true only when external storage is readable, the cds directory exists,
         * recording.cds exists and the reader opened; each start makes a new reader, so the
         * directory is checked again every time.
         */
        public boolean open() {
            boolean initialized = false;
            log.info("init()");

            if (directoryPath == null && Environment.getExternalStorageDirectory() != null) {
                if (Environment.getExternalStorageDirectory().canRead()) {
                    directoryPath =
                            Environment.getExternalStorageDirectory()
                                    + "/connected_app/cds/";
                    if (!new File(directoryPath).exists()) {
                        directoryPath = null;
                    }
                }
            }

            if (directoryPath != null) {
                file = new File(directoryPath + RECORDING_FILE_NAME);
                if (file.exists()) {
                    try {
                        reader = new BufferedReader(new FileReader(file));
                        initialized = true;
                    } catch (FileNotFoundException e) {
                        log.error(e, "FNFE during cds replay");
                    }
                }
            }

            return initialized;
        }

        /**
         * Returns null both at end of file and on a read error, so the runnable treats an I/O
         * error like the end of the file.
         */
        public String readLine() {
            String line = null;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                log.error(e, "IOE during cds replay (readline)");
            }
            return line;
        }

        public void close() {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    log.error(e, "IOE during cds replay (close)");
                }
            }
        }
    }
}

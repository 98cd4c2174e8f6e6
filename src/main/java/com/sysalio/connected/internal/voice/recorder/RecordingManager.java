/*
 * Holds one process-wide byte buffer for the current recording. initRecording or reset must run
 * first because the buffer is created there; record appends chunks and getRecord returns a copy of
 * all bytes so far.
 */
package com.sysalio.connected.internal.voice.recorder;

import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public enum RecordingManager {
    INSTANCE;

    private static final Logger sLogger = Logger.getLogger("connected.library.voice");

    private ByteArrayOutputStream mBaosRecordingData;

    public byte[] getRecord() {
        return mBaosRecordingData.toByteArray();
    }

    public void initRecording() {
        sLogger.debug("initialize()");
        this.reset();
    }

    public void record(byte[] rdata) throws IOException {
        mBaosRecordingData.write(rdata);
    }

    public void reset() {
        if (mBaosRecordingData == null) {
            mBaosRecordingData = new ByteArrayOutputStream();
        }
        mBaosRecordingData.reset();
    }
}

/*
 * Drives one replay step per run: it posts the record read in the previous step, then reads ahead,
 * skipping lines that do not parse (comment lines included), and reschedules itself after that
 * record's delta. At the end of the file it stops the replayer and, if any record was scheduled
 * since the last restart, starts it again so the file loops. A file with no usable record stops
 * for good.
 */
package com.sysalio.connected.core.car;

class CdsReplayerRunnable implements Runnable {

    final CdsReplayer replayer;

    /**
     * Set once any record is scheduled, and cleared at each end of file, so an empty or unreadable
     * file does not restart forever.
     */
    private boolean hasReplayed;

    CdsReplayerRunnable(CdsReplayer replayer) {
        this.replayer = replayer;
    }

    @Override
    public void run() {
        CdsReplayer.log.info("mReplayRunnable: run()");

        if (replayer.currentRecording != null) {
            if (replayer.currentRecording.info != null) {
                CdsReplayer.log.info("Posting property type %d value %s with info: %s",
                        replayer.currentRecording.type, replayer.currentRecording.property,
                        replayer.currentRecording.info);
            }

            // The record posted now is the one whose delta has just run out.
            replayer.postValue(replayer.currentRecording.type, replayer.currentRecording.property);
        }

        // parse and get next line
        String line = replayer.fileReader.readLine();
        while (line != null) {
            // convert
            replayer.currentRecording = CdsRecording.parse(line);
            if (replayer.currentRecording == null) {
                // could not be parsed
                line = replayer.fileReader.readLine();
            } else {
                // parsed, process
                break;
            }
        }

        if (line != null) {
            // next
            hasReplayed = true;
            CdsReplayer.log.info("mHandler.postAtTime(%d)", replayer.currentRecording.timestamp);
            // The delay is the record's delta in milliseconds; a record with delta 250 is posted
            // 250 ms after the one before it.
            replayer.handler.postDelayed(replayer.replayRunnable, replayer.currentRecording.timestamp);
        } else {
            // stop and restart replaying from the beginning, unless nothing could be replayed
            boolean restart = hasReplayed;
            hasReplayed = false;
            // Stopping first closes the old reader and removes pending steps before the restart
            // creates a new reader and handler.
            replayer.stopReplaying2();
            if (restart) {
                replayer.startReplaying2();
            }
        }
    }
}

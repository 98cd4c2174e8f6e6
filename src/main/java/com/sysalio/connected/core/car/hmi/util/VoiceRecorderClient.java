/*
 * Forwards the car voice recorder's events to the remote sender for the application named by
 * ident, as recording ready, data, done or failed messages. The constructor resolves the
 * CoreManager and the CarSdk sender for ident. initialize then fetches the recorder service and
 * installs the listener, so sender is set before any callback. startRecording passes on the mode
 * last given to setRecordingMode, or 0 if it was never set.
 */
package com.sysalio.connected.core.car.hmi.util;

import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.remoting.CoreManager;
import com.sysalio.connected.core.car.remoting.CoreManagerProvider;
import com.sysalio.connected.voice.recorder.VoiceRecorder;
import com.sysalio.connected.voice.recorder.VoiceRecorderListener;
import com.sysalio.kju.remoting.Remoting;

/**
 * Client implementation of a recording client which sends the recorded byte
 * stream back to the app.
 * 
 * 
 */
public class VoiceRecorderClient {

    static final Logger logger = Logger.getLogger("connected.car.core");

    private final String ident;
    /**
     * Fetched from Remoting for the CarSdk interface and cast to CarSdkSender. Every listener
     * callback that reports outward uses it.
     */
    final CarSdkSender sender;

    private final CoreManager coreManager;

    private VoiceRecorder voiceRecorder;

    private int recordingMode;

    public VoiceRecorderClient(String ident) {
        this.ident = ident;

        this.coreManager = CoreManagerProvider.INSTANCE.getManager(this.ident);
        this.sender = (CarSdkSender) Remoting.getInstance(this.ident).getSender(CarSdk.class);

        // Called after sender is assigned, because the listener installed here calls it.
        initialize();
    }

    /**
     * Initializes the {@link VoiceRecorderClient}.
     */
    private void initialize() {
        // Fetched through the car application of this ident's CoreManager and cast to
        // VoiceRecorder.
        this.voiceRecorder = (VoiceRecorder) this.coreManager.getCarApplication().getService(
                "CAR_VOICE_RECORDER_SERVICE");
        
        this.voiceRecorder.setListener(new VoiceRecorderListener() {

            @Override
            public void onRecordingStarted() {
                logger.debug("mVoiceRecorder.onReadyToRecord()");
                sender.onRecordingReady();
            }

            @Override
            public void onPreparing() {
                logger.debug("mVoiceRecorder.onPrepareRecording()");
            }

            @Override
            public void onDataReceived(int id, byte[] data) {
                // data.length is read for the log before forwarding, so null data throws here.
                logger.debug("mVoiceRecorder.onTransferringData(%d, %d)", id, data.length);
                sender.onRecordingData(id, data);
            }

            @Override
            public void onExportFinished(boolean success) {
                logger.debug("mVoiceRecorder.onTransferringDone()");
                // Each finished export sends exactly one of done or failed, chosen by success.
                if (success) {
                    sender.onRecordingDone();
                } else {
                    sender.onRecordingFailed();
                }
            }

            // Like onPreparing, this only logs, and nothing is sent to the app.
            @Override
            public void onRecordingStopped() {
                logger.debug("mVoiceRecorder.onRecordingFinished()");

            }
        });
    }

    public void startRecording() {
        // recordingMode is 0 unless setRecordingMode was called first.
        voiceRecorder.start(recordingMode);

    }

    public void setRecordingMode(int mode) {
        // The mode value is kept unchanged and not checked; startRecording passes it on.
        recordingMode = mode;
    }
}

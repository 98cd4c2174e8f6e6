/*
 * Drives one voice recording through a chain of state objects: start opens a remote recording
 * session, and the adapter callback feeds session and export events into the current state, which
 * picks the next one. Entering the recording state empties the shared RecordingManager buffer and
 * publishes the session id and mode to the app's record list. Exported chunks are then appended to
 * that buffer and acknowledged to the adapter. A stop, abort or finished export returns to the
 * inactive state, whose entry closes the session, and every transition goes through setState so
 * exit and entry hooks run in order.
 */
package com.sysalio.connected.internal.voice.recorder;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.VRSAdapter;
import com.sysalio.connected.internal.remoting.VRSAdapterCallback;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.sysalio.connected.voice.recorder.VoiceRecorder;
import com.sysalio.connected.voice.recorder.VoiceRecorderListener;

import de.torvatec.idrive.BMWRemoting.VRSEvent;

import java.io.IOException;

public class InternalVoiceRecorder implements VoiceRecorder {

    static final Logger logger = Logger.getLogger("connected.library.voice");

    private final CarContext carContext;
    private final VRSAdapter vrsAdapter;
    private final TextCarListAdapter textListAdapter;

    private VoiceRecorderListener listener;

    /**
     * Current state; public calls and adapter events are forwarded to it, and it is replaced only
     * through setState.
     */
    VoiceRecorderState state;

    /**
     * Handle returned by the adapter's open; -1 means no session is open, which makes
     * disposeSession do nothing.
     */
    private int sessionHandle = -1;

    /**
     * Id delivered with the session-establish event; it is -1 until then and again after disposal.
     */
    int sessionId = -1;

    /**
     * Mode passed to start, kept so the recording state can publish it once the session is up.
     */
    private int recordingMode = -1;

    public InternalVoiceRecorder(CarContext carContext) {
        logger.debug("Constructor()");
        this.carContext = carContext;
        this.vrsAdapter = (VRSAdapter) this.carContext.getCarConnection()
                .getAdapter("VOICE_RECORDING_ADAPTER");
        this.vrsAdapter.setCallback(adapterCallback);
        this.textListAdapter = new TextCarListAdapter();
        // Entering Inactive runs disposeSession, which does nothing here because the handle is
        // still -1.
        this.setState(new VoiceRecorderStateInactive());
    }

    /**
     * Acknowledges one export chunk under the current session handle; a PermissionDeniedException
     * is only logged, so exporting carries on.
     */
    private void exportResult(int id, boolean exported) {
        logger.debug("mVRSAdapter.exportResult(%d, %d, %s)", sessionHandle, id, exported);

        try {
            vrsAdapter.exportResult(sessionHandle, id, exported);
        } catch (PermissionDeniedException e) {
            logger.debug("Error calling mVRSAdapter.exportResult(%d, %d, %s). ", sessionHandle, id,
                    exported);
        }
    }

    private final VRSAdapterCallback adapterCallback = new VRSAdapterCallback() {
        @Override
        public void onEvent(VRSEvent event, Integer sessionId, byte[] rdata) {
            logger.debug("mVRSAdapterCallback.onEvent(%s, %d, %d)", event, sessionId,
                    rdata != null ? rdata.length : 0);

            switch (event) {
            case VRS_SESSION_ESTABLISH:
                // The id is stored before the state sees the event because entering the recording
                // state reads it in startRecording.
                InternalVoiceRecorder.this.sessionId = sessionId.intValue();
                state.onSessionEstablished(event, sessionId.intValue());
                break;
            case VRS_EXPORT:
                // The integer delivered with the event is forwarded as the export id; the
                // recording state treats 0 as the first chunk.
                state.onExportArrived(event, sessionId.intValue(), rdata);
                break;
            case VRS_EXPORT_ABORT:
                state.onExportAbort();
                break;
            case VRS_EXPORT_DONE:
                state.onExportDone();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Runs the old state's exit hook before the swap and the new state's entry hook after, so
     * leaving Recording reports onRecordingStopped before the next state's entry work.
     */
    private void setState(VoiceRecorderState newState) {
        if (state != null) {
            state.onExit();
        }
        state = newState;
        state.onEntry();
    }

    /**
     * Hands the chunk that caused the switch to the new state with export id 0, so it is recorded
     * rather than dropped.
     */
    private void setStateAndDispatch(VoiceRecorderState newState, VRSEvent event, byte[] rdata) {
        setState(newState);
        state.onExportArrived(event, 0, rdata);
    }

    private void createSession() {
        try {
            sessionHandle = vrsAdapter.open();
        } catch (PermissionDeniedException | ConnectionException e) {
            // ignored; the session handle keeps its previous value
        }

    }

    /**
     * Clears both handle and id after closing, so repeated calls are harmless.
     */
    private void disposeSession() {
        if (sessionHandle != -1) {
            logger.debug("mVRSAdapter.dispose(%d)", sessionHandle);
            vrsAdapter.close(sessionHandle);
            sessionHandle = -1;
            sessionId = -1;
        }
    }

    /**
     * Replaces the app's record list with two decimal strings, session id then mode; session 7 and
     * mode 2 give "7" and "2". The context must be a CarApplication whose internal object is an
     * InternalApplication, or the casts throw.
     */
    private void startRecording() {
        logger.debug("startRecording(%d, %d)", this.sessionId, this.recordingMode);
        textListAdapter.clear();
        textListAdapter.add(this.sessionId + "");
        textListAdapter.add(this.recordingMode + "");

        InternalApplication intApp = (InternalApplication) ((CarApplication) carContext)
                .getInternal();
        intApp.setRecordAdapter(textListAdapter);
    }

    /**
     * Base state: every hook only logs except onStopRecording, which falls back to Inactive, so
     * cancel returns to Inactive and closes the session from any state.
     */
    abstract class VoiceRecorderState {
        void onEntry() {
            logger.debug(this.getClass().getName() + ".onEntry()");

        }

        void onSessionEstablished(VRSEvent event, int sessionId) {
            logger.debug(this.getClass().getName() + ".onSessionEstablished(%s, %d)", event, sessionId);
        }

        void onExportArrived(VRSEvent event, int exportId, byte[] rdata) {
            logger.debug(this.getClass().getName() + ".onExportArrived(%s, %d)", event, exportId);
        }

        void onExit() {
            logger.debug(this.getClass().getName() + ".onExit()");
        }

        void onSessionCreating() {
            logger.debug(this.getClass().getName() + ".onSessionCreating()");
        }

        void onSessionDestroyed() {
            logger.debug(this.getClass().getName() + ".onSessionDestroyed()");
        }

        public void onStartRecording() {
            logger.debug(this.getClass().getName() + ".onStartRecording()");
        }

        public void onStopRecording() {
            logger.debug(this.getClass().getName() + ".onStopRecording()");
            setState(new VoiceRecorderStateInactive());
        }

        void onExportAbort() {
            logger.debug(this.getClass().getName() + ".onExportAbort()");
        }

        void onExportDone() {
            logger.debug(this.getClass().getName() + ".onExportDone()");
        }
    }

    class VoiceRecorderStateInactive extends VoiceRecorderState {

        @Override
        void onEntry() {
            super.onEntry();

            disposeSession();
        }

        @Override
        void onSessionCreating() {
            super.onSessionCreating();

            setState(new VoiceRecorderStateCreating());
        }
    }

    class VoiceRecorderStateCreating extends VoiceRecorderState {

        @Override
        void onEntry() {
            super.onEntry();

            if (listener != null) {
                listener.onPreparing();
            }

            // The establish event may arrive while this is still the current state or only after
            // start has moved on to StartPending.
            createSession();
        }

        @Override
        void onSessionEstablished(VRSEvent event, int sessionId) {
            super.onSessionEstablished(event, sessionId);
            // Establish arriving before the start request parks in SessionOpen until
            // onStartRecording.
            setState(new VoiceRecorderStateSessionOpen());
        }

        @Override
        public void onStartRecording() {
            super.onStartRecording();

            // Start requested before the session is up, so the establish event is awaited in
            // StartPending.
            setState(new VoiceRecorderStateStartPending());
        }
    }

    class VoiceRecorderStateStartPending extends VoiceRecorderState {
        @Override
        void onSessionEstablished(VRSEvent event, int sessionId) {
            super.onSessionEstablished(event, sessionId);

            setState(new VoiceRecorderStateRecording());
        }
    }

    class VoiceRecorderStateSessionOpen extends VoiceRecorderState {

        @Override
        public void onStartRecording() {
            super.onStartRecording();

            setState(new VoiceRecorderStateRecording());
        }
    }

    class VoiceRecorderStateRecording extends VoiceRecorderState {
        @Override
        void onEntry() {
            super.onEntry();

            // Empties the shared buffer so a new recording does not append to the previous one.
            RecordingManager.INSTANCE.initRecording();

            if (listener != null) {
                listener.onRecordingStarted();
            }

            startRecording();
        }

        @Override
        void onExportArrived(VRSEvent event, int exportId, byte[] rdata) {
            super.onExportArrived(event, exportId, rdata);

            // Only export id 0 opens an export; any other id arriving here is logged and dropped.
            if (exportId == 0) {
                logger.debug("Initializing fresh export");
                setStateAndDispatch(new VoiceRecorderStateDataExporting(), event, rdata);
            } else {
                logger.debug("First export call shouldn't be here");
            }

        }

        @Override
        void onExit() {
            super.onExit();

            // Also fires on the move into DataExporting, so onRecordingStopped comes before the
            // first onDataReceived.
            if (listener != null) {
                listener.onRecordingStopped();
            }
        }
    }

    class VoiceRecorderStateDataExporting extends VoiceRecorderState {

        @Override
        void onExportArrived(VRSEvent event, int exportId, byte[] rdata) {
            super.onExportArrived(event, exportId, rdata);

            // A null chunk is neither stored nor acknowledged.
            if (rdata != null) {

                try {
                    RecordingManager.INSTANCE.record(rdata);

                    if (listener != null) {
                        listener.onDataReceived(exportId, rdata);
                    }

                } catch (IOException e) {
                    logger.debug("Recording data chunck failed.");
                }

                // The acknowledgement follows the catch, so the chunk is reported as exported even
                // when writing it failed.
                exportResult(exportId, true);
            }
        }

        @Override
        public void onStopRecording() {
            // The base call has already switched to Inactive and closed the session before the
            // listener hears onExportFinished(false).
            super.onStopRecording();

            if (listener != null) {
                listener.onExportFinished(false);
            }

            setState(new VoiceRecorderStateInactive());
        }

        @Override
        void onExportAbort() {
            super.onExportAbort();

            if (listener != null) {
                listener.onExportFinished(false);
            }

            setState(new VoiceRecorderStateInactive());
        }

        @Override
        void onExportDone() {
            // Only a completed export reports true; abort and stop report false.
            super.onExportDone();

            if (listener != null) {
                listener.onExportFinished(true);
            }

            setState(new VoiceRecorderStateInactive());
        }
    }

    @Override
    public void cancel() {
        logger.debug("cancel()");
        state.onStopRecording();
    }

    @Override
    public void start(int mode) {
        logger.debug("start(%d)", mode);
        recordingMode = mode;
        // From Inactive these calls lead to Creating and then StartPending, or through SessionOpen
        // to Recording if the session was established during open; in StartPending, Recording or
        // DataExporting both only log.
        state.onSessionCreating();
        state.onStartRecording();
    }

    @Override
    public void setListener(VoiceRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public byte[] getRecord() {
        return RecordingManager.INSTANCE.getRecord();
    }
}

package com.sysalio.connected.internal.speech;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.speech.lifecycle.SpeechManagerStatemachine;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Implementation for the SpeechManager.
 */
public class InternalSpeechManager implements SpeechManager {

    /**
     * a logger.
     */
    static final Logger LOGGER = Logger
            .getLogger("connected.library.speech");

    /**
     * a logging format string.
     */
    private static final String LOG_COMMAND_FORMAT = "Speech command: %s";

    /**
     * The pause command for the readout bar.
     */
    private static final String PAUSE_COMMAND = "STR_READOUT_PAUSE";

    /**
     * The command to jump to the begin of the text.
     */
    private static final String JUMP_TO_BEGIN_COMMAND = "STR_READOUT_JUMP_TO_BEGIN";

    /**
     * The command to select the previous block.
     */
    private static final String PREV_BLOCK_COMMAND = "STR_READOUT_PREV_BLOCK";

    /**
     * The command to select the next block.
     */
    private static final String NEXT_BLOCK_COMMAND = "STR_READOUT_NEXT_BLOCK";

    /**
     * The command to stop the readout bar.
     */
    private static final String STOP_COMMAND = "STR_READOUT_STOP";

    /**
     * the currently set ttsEventListener.
     */
    private TtsEventListener ttsEventListener;

    /**
     * the list model id of the command list.
     */
    private int commandListModelId;

    /**
     * the event id of command.
     */
    private int commandEventId;

    /**
     * the list model id of readout.
     */
    private int startListModelId;

    /**
     * the event id of readout.
     */
    private int startEventId;

    /**
     * the adapter for the readout module.
     */
    private final SpeechCarListAdapter readoutAdapter;

    /**
     * the adapter for the commands.
     */
    private final SpeechCarListAdapter commandAdapter;

    /**
     * the interface to the RHMI layer.
     */
    private final RhmiAdapterWrapper rhmiAdapter;

    /**
     * the interface to the WidgetManager.
     */
    private final WidgetManager widgetManager;

    /**
     * the currently set secondary text.
     */
    private String secondaryText;

    /**
     * the currently readout part.
     */
    private String currentReadoutPart;

    /**
     * the parts into which the readout text was split.
     */
    private List<String> readoutTextParts;

    /**
     * the currently read part line index.
     */
    private int currentReadoutPartIndex;

    /**
     * the block index last reported by the speech engine.
     */
    int currentBlock;

    /**
     * the number of blocks last reported by the speech engine.
     */
    int blocksCount;

    /**
     * the application for which this manager is configured.
     */
    private final CarApplication application;

    /**
     * the statemachine of the speech engine.
     */
    final SpeechManagerStatemachine statemachine;

    /**
     * The broadcast receiver to receive updates of the engine status from the
     * speech engine.
     */
    private final BroadcastReceiver ttsStatusReceiver = new BroadcastReceiver() {
        // Runs on the main thread for every broadcast matching the per-application action; the
        // action is compared again below because the receiver itself does not filter on it.
        @Override
        public void onReceive(Context c, Intent i) {
            String action = i.getAction();
            // A missing extra reads as 0, which fromInteger maps to UNDEFINED and the switch
            // ignores.
            int state = i.getIntExtra(EXTRA_TTS_NOTIFICATION_STATE, 0);
            int blocksCount = i
                    .getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT, 0);
            int blockIndex = i
                    .getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCK_INDEX, 0);

            LOGGER.debug(
                    "onReceive() TTS status changed: a = %s, s = %d, idx = %d, Blocks = %d",
                    action, state, blockIndex, blocksCount);
            // A broadcast without an action would make equalsIgnoreCase throw here.
            if (action.equalsIgnoreCase(getTtsNotificationAction())) {
                // fromInteger returns null for values outside 0..4, and switching on a null enum
                // throws a NullPointerException.
                switch (SpeechEngineState.fromInteger(state)) {
                case IDLE:
                    statemachine.dispatchIdle();
                    break;
                case ACTIVE:
                    // Block data is stored only for ACTIVE, so the other states keep the last
                    // reported block position for the navigation checks.
                    InternalSpeechManager.this.blocksCount = i.getIntExtra(
                            EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT, 0);
                    currentBlock = i.getIntExtra(
                            EXTRA_TTS_NOTIFICATION_BLOCK_INDEX, 0);
                    statemachine.dispatchActive(currentBlock,
                            InternalSpeechManager.this.blocksCount);
                    break;
                case PAUSED:
                    statemachine.dispatchPaused();
                    break;
                case BUSY:
                    statemachine.dispatchBusy();
                    break;
                default:
                    break;
                }
            }
        }
    };

    /**
     * Create new InternalSpeechManager attached to the given
     * {@link CarApplication}.
     * 
     * @param app
     *            the {@link CarApplication} that wants to use this Manager
     */
    public InternalSpeechManager(CarApplication app) {
        // The order matters: the services must be resolved before readEventDefinitions uses
        // widgetManager.
        application = app;
        readoutAdapter = new SpeechCarListAdapter();
        commandAdapter = new SpeechCarListAdapter();
        rhmiAdapter = (RhmiAdapterWrapper) Services.getService(application.getApplicationName(),
                "RhmiAdapterWrapper");
        widgetManager = (WidgetManager) Services.getService(application.getApplicationName(),
                "WidgetManager");

        // Read events from definition
        readEventDefinitions();

        // Created last, after every field it might read has been set.
        statemachine = new SpeechManagerStatemachine(this);
    }

    /**
     * Store the data required to send readout commands.
     * 
     * @param event
     *            the readout event definition.
     */
    private void storeCommandEvent(ActionEvent event) {
        commandEventId = event.getId();
        commandListModelId = event.getLinkAction().getModelId();
        LOGGER.debug(LOG_COMMAND_FORMAT, "mCommandEventId = " + commandEventId);
        LOGGER.debug(LOG_COMMAND_FORMAT, "mCommandListModelId = "
                + commandListModelId);
    }

    /**
     * Store the data required to send start events.
     * 
     * @param event
     *            the start event definition.
     */
    private void storeStartEvent(ActionEvent event) {
        startEventId = event.getId();
        startListModelId = event.getLinkAction().getModelId();
        LOGGER.debug(LOG_COMMAND_FORMAT, "mStartEventId = " + startEventId);
        LOGGER.debug(LOG_COMMAND_FORMAT, "mStartListModelId = " + startListModelId);
    }

    /**
     * Write the given command into the command list model.
     * 
     * @param command
     *            the command that should be send.
     */
    private void sendCommand(String command) {
        // The list model always holds exactly one row, range 0 to 1, so any previous command is
        // cleared first.
        commandAdapter.clear();
        commandAdapter.add(new SpeechCarListAdapter.DoubleString(command, secondaryText));
        rhmiAdapter.updateListModel(commandListModelId, commandAdapter, 0,
                1, false);
    }

    /**
     * Read the events from the definition.
     */
    private void readEventDefinitions() {
        List<ActionEvent> events = widgetManager
                .getActionEvents(ActionType.READOUT);
        // The order is fixed: index 0 is taken as the command event and index 1 as the start
        // event.
        if (events.size() == 2) {
            // First event is the command event
            storeCommandEvent(events.get(0));
            // Second event is the start event
            storeStartEvent(events.get(1));
        } else {
            throw new CarUiException(
                    "Invalid event definition. To support TTS, there have to be defined exactly two"
                            + " actionEvents linked to two linkActions of type readout");
        }
    }

    /**
     * Prepare the readout.
     */
    private void prepareReadout() {
        LOGGER.debug("prepareReadout: %s", currentReadoutPart);
        // Like sendCommand, this replaces the single row of the start list model with the current
        // part and the secondary text.
        readoutAdapter.clear();
        readoutAdapter.add(new SpeechCarListAdapter.DoubleString(currentReadoutPart,
                secondaryText));
        rhmiAdapter.updateListModel(startListModelId, readoutAdapter, 0,
                1, false);
    }

    /**
     * Restart reading. Resets the part index and skips forward to the first
     * part.
     */
    private void restartReadout() {
        // Set to -1 so the increment in skipReadoutFwd lands on part 0; the call returns false if
        // no text has been split yet.
        currentReadoutPartIndex = -1;
        skipReadoutFwd();
    }

    /**
     * Register the receiver.
     */
    private void registerTtsReceiver() {
        application.registerReceiver(ttsStatusReceiver, new IntentFilter(
                getTtsNotificationAction()));
        LOGGER.debug("Register TTS Status changed receiver a = %s",
                getTtsNotificationAction());
    }

    /**
     * Get the action for which the speech engine broadcasts status updates.
     * 
     * @return the notification action.
     */
    final String getTtsNotificationAction() {
        // Example: for application "Foo" the action is "ACTION_TTS_ENGINE_NOTIFICATION_Foo", which
        // keeps broadcasts from different applications apart.
        return ACTION_TTS_ENGINE_NOTIFICATION + "_"
                + application.getApplicationName();
    }

    @Override
    public SpeechEngineState getSpeechEngineState() {
        return statemachine.getEngineState();
    }

    @Override
    public void setTtsEventListener(TtsEventListener ttsEventListener) {
        // The receiver is registered only while no listener is set, so repeated calls do not
        // register it twice. Setting null and then a new listener registers again.
        if (this.ttsEventListener == null) {
            registerTtsReceiver();
        }
        this.ttsEventListener = ttsEventListener;
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    /**
     * Get the ttsEventListener.
     * 
     * @return the ttsEventListener.
     */
    public TtsEventListener getTtsEventListener() {
        return ttsEventListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void setReadoutText(String readoutText) {
        // Null and empty text are rejected with IllegalArgumentException before any state changes.
        Preconditions.checkArgument(readoutText != null && !readoutText.isEmpty());
        // Each part is at most about 10000 characters; see SpeechHelper.splitText.
        readoutTextParts = SpeechHelper.splitText(readoutText);

        // start again with the first part of the new text
        restartReadout();
    }

    @Override
    public void release() {
        // Clearing the listener lets a later setTtsEventListener register the receiver again.
        ttsEventListener = null;
        // Disable TextToSpeech.
        application.unregisterReceiver(ttsStatusReceiver);
        statemachine.reset();
    }

    @Override
    public void play() {
        statemachine.dispatchCommandStart();
    }

    @Override
    public void pause() {
        statemachine.dispatchCommandPause();
    }

    @Override
    public void stopPlayback() {
        statemachine.dispatchCommandStop();
    }

    /**
     * Start readout.
     */
    public void startReadout() {
        LOGGER.debug(LOG_COMMAND_FORMAT, "start");
        // Starting needs no command row: the start event plays whatever prepareReadout put into
        // the start list model.
        rhmiAdapter.triggerEvent(startEventId, null);
    }

    /**
     * Pause readout.
     */
    public void pauseReadout() {
        LOGGER.debug(LOG_COMMAND_FORMAT, PAUSE_COMMAND);
        sendCommand(PAUSE_COMMAND);
        // The command row must be written before the event fires, so the car reads the new command
        // and not the previous one.
        rhmiAdapter.triggerEvent(commandEventId, null);
    }

    /**
     * Resume readout.
     */
    public void resumeReadout() {
        // Resuming uses the same start event as starting.
        startReadout();
    }

    /**
     * Stop readout. Stops a readout which is not finished.
     */
    public void stopReadout() {
        LOGGER.debug(LOG_COMMAND_FORMAT, STOP_COMMAND);
        sendCommand(STOP_COMMAND);
        rhmiAdapter.triggerEvent(commandEventId, null);
    }

    @Override
    public void previousBlock() {
        LOGGER.debug(LOG_COMMAND_FORMAT + " Current block = %d", PREV_BLOCK_COMMAND,
                currentBlock);
        // Block index 0 counts as the first block here, as in isReadingFirstBlock. At index 0 or
        // below this moves to the previous text part.
        if (currentBlock > 0) {
            sendCommand(PREV_BLOCK_COMMAND);
            rhmiAdapter.triggerEvent(commandEventId, null);
        } else {
            skipReadoutBwd();
        }
    }

    @Override
    public void nextBlock() {
        LOGGER.debug(LOG_COMMAND_FORMAT, NEXT_BLOCK_COMMAND);
        // At the last engine block (blocksCount - 1) this moves to the next text part; once the
        // last part is reached nothing happens.
        if (currentBlock < blocksCount - 1) {
            sendCommand(NEXT_BLOCK_COMMAND);
            rhmiAdapter.triggerEvent(commandEventId, null);
        } else {
            skipReadoutFwd();
        }
    }

    @Override
    public void jumpToBegin() {
        LOGGER.debug(LOG_COMMAND_FORMAT, JUMP_TO_BEGIN_COMMAND);
        // Any other part, including -1 before any text is set, restarts from part 0.
        if (currentReadoutPartIndex == 0) {
            // Already in the first part: let the car jump to its beginning.
            sendCommand(JUMP_TO_BEGIN_COMMAND);
            rhmiAdapter.triggerEvent(commandEventId, null);
        } else {
            restartReadout();
        }
    }

    /**
     * Increments the readout text position.
     * 
     * @return true if the index was in range, false if not
     */
    public synchronized boolean skipReadoutFwd() {
        boolean res = false;
        LOGGER.debug("skipReadoutFwd(index = %d, size = %d)",
                currentReadoutPartIndex, readoutTextParts.size());

        // readoutTextParts is null until setReadoutText is called, so calling this earlier throws
        // a NullPointerException.
        if (currentReadoutPartIndex < readoutTextParts.size() - 1) {
            currentReadoutPartIndex++;
            // Playback is stopped before the list model changes and started again after it, so the
            // engine never plays a half-updated part.
            statemachine.dispatchCommandStop();
            currentReadoutPart = readoutTextParts.get(currentReadoutPartIndex);
            prepareReadout();
            statemachine.dispatchCommandStart();

            res = true;
        }

        return res;
    }

    /**
     * Decrements the readout text position.
     * 
     * @return true if the index was in range, false if not
     */
    public synchronized boolean skipReadoutBwd() {
        boolean res = false;
        LOGGER.debug("skipReadoutBwd(index = %d, size = %d)",
                currentReadoutPartIndex, readoutTextParts.size());

        // At part 0 nothing changes and the method returns false.
        if (currentReadoutPartIndex > 0) {
            currentReadoutPartIndex--;
            statemachine.dispatchCommandStop();
            currentReadoutPart = readoutTextParts.get(currentReadoutPartIndex);
            prepareReadout();
            statemachine.dispatchCommandStart();
            res = true;
        }

        return res;
    }

    /**
     * @return true, if actually the first part of the text is readout
     */
    @Override
    public boolean isReadingFirstBlock() {
        LOGGER.debug("isReadingFirstBlock() mCurrentReadoutPartIndex = "
                + currentReadoutPartIndex + " mCurrentBlock = " + currentBlock);
        // currentBlock <= 0 also covers the state before the engine has reported any block.
        return currentReadoutPartIndex == 0 && currentBlock <= 0;
    }

    /**
     * @return true, if actually the last part of the text is readout
     */
    @Override
    public boolean isReadingLastBlock() {
        LOGGER.debug("isReadingLastBlock() mCurrentReadoutPartIndex = "
                + currentReadoutPartIndex + " mReadoutTextParts.size() = "
                + readoutTextParts.size() + " mCurrentBlock = " + currentBlock
                + " mBlocksCount = " + blocksCount);
        // Before any ACTIVE broadcast blocksCount is 0, so the block condition holds and only the
        // part index decides.
        return currentReadoutPartIndex == readoutTextParts.size() - 1
                && currentBlock >= blocksCount - 1;
    }
}

package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.util.Logger;

/**
 * State of the speech engine.
 */
public abstract class SpeechManagerState {

    /**
     * Logger.
     */
    private static final Logger logger = Logger
            .getLogger("connected.library.speech");

    /**
     * Backreference to the managing state machine.
     */
    final SpeechManagerStatemachine statemachine;

    /**
     * Create a new state referencing a state machine.
     * 
     * @param statemachine
     *            the containing statemachine
     */
    public SpeechManagerState(SpeechManagerStatemachine statemachine) {
        super();
        this.statemachine = statemachine;
    }

    /**
     * Called once when entering this state.
     */
    void onEntry() {
        logger.debug(getClass().getName() + ".onEntry()");
    }

    /**
     * Called when getting an 'onActive' event.
     */
    void onActive(int i, int i1) {
        // The base handler only logs and forwards the pair to the TTS listener when one is set;
        // subclasses call it first, so the listener sees the event before any state change.
        logger.debug(getClass().getName() + ".onActive(%d, %d)", i, i1);
        // The listener getter is called again for the forward, so it is not read only once.
        if (statemachine.getSpeechManager().getTtsEventListener() != null) {
            statemachine.getSpeechManager().getTtsEventListener().onBlockChanged(i, i1);
        }
    }

    /**
     * Called once when leaving this state.
     */
    void onExit() {
        logger.debug(getClass().getName() + ".onExit()");
    }

    /**
     * Called when getting an 'onPaused' event.
     */
    void onPaused() {
        logger.debug(getClass().getName() + ".onPaused()");
    }

    /**
     * Called when getting an 'onBusy' event.
     */
    void onBusy() {
        logger.debug(getClass().getName() + ".onBusy()");
    }

    /**
     * Called when getting an 'onIdle' event.
     */
    void onIdle() {
        logger.debug(getClass().getName() + ".onIdle()");
    }

    /**
     * Called when a startReadout command is dispatched.
     */
    void onCommandStart() {
        logger.debug(getClass().getName() + ".onCommandStart()");
    }

    /**
     * Called when a pauseReadout command is dispatched.
     */
    public void onCommandPause() {
        logger.debug(getClass().getName() + ".onCommandPause()");
    }

    /**
     * Called when a stopReadout command is dispatched.
     */
    void onCommandStop() {
        logger.debug(getClass().getName() + ".onCommandStop()");
    }

    /**
     * States that do not override this report UNDEFINED, which covers StateBusy,
     * StatePendingStart, StateStarting, StateStopped and StateStopping.
     */
    public SpeechManager.SpeechEngineState getEngineState() {
        return SpeechManager.SpeechEngineState.UNDEFINED;
    }
}

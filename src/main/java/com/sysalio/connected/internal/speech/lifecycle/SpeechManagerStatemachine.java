package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.InternalSpeechManager;
import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * The finite machine controlling the engine.
 */
public class SpeechManagerStatemachine {

    /**
     * The speech manager.
     */
    private final InternalSpeechManager speechManager;

    /**
     * The internally used state.
     */
    private SpeechManagerState state;

    /**
     * Create a new statemachine controlling a speech manager.
     * 
     * @param speechManager
     *            the speech mananger to be controlled
     */
    public SpeechManagerStatemachine(InternalSpeechManager speechManager) {
        super();
        this.speechManager = speechManager;
        // A new machine always starts in StateUndefined; reset() returns to the same state.
        this.state = new StateUndefined(this);
    }

    /**
     * Get the current engine state.
     * 
     * @return the engine state
     */
    public synchronized SpeechManager.SpeechEngineState getEngineState() {
        // Synchronized so that a state read here cannot be replaced halfway through a transition
        // running on another thread.
        return state.getEngineState();
    }

    /**
     * Dispatch an 'active' event.
     */
    public synchronized void dispatchActive(int i, int i1) {
        state.onActive(i, i1);
    }

    /**
     * Transition to a new state. Note: Exits and entries will be executed
     * synchronously.
     * 
     * @param state
     *            the new state
     */
    public synchronized void setState(SpeechManagerState state) {
        // The old state exits before the field is swapped and the new state enters afterwards.
        // Entry hooks may call setState again, and the monitor is reentrant, so nested transitions
        // run inline on the same thread.
        this.state.onExit();
        this.state = state;
        this.state.onEntry();
    }

    /**
     * Dispatch a 'paused' event.
     */
    public synchronized void dispatchPaused() {
        state.onPaused();
    }

    /**
     * Dispatch a 'busy' event.
     */
    public synchronized void dispatchBusy() {
        state.onBusy();
    }

    /**
     * Dispatch an 'idle' event.
     */
    public synchronized void dispatchIdle() {
        state.onIdle();
    }

    /**
     * Dispatch the 'startReadout' command.
     */
    public synchronized void dispatchCommandStart() {
        // Commands and engine events share this monitor, so a command is never handled in the
        // middle of an event transition.
        state.onCommandStart();
    }

    /**
     * Dispatch the 'pauseReadout' command.
     */
    public synchronized void dispatchCommandPause() {
        state.onCommandPause();
    }

    /**
     * Dispatch the 'stopReadout' command.
     */
    public synchronized void dispatchCommandStop() {
        state.onCommandStop();
    }

    /**
     * Get the current speech manager.
     * 
     * @return the speech manager
     */
    public InternalSpeechManager getSpeechManager() {
        // Not synchronized: the field is final and set in the constructor.
        return speechManager;
    }

    /**
     * Reset to initial state.
     */
    public synchronized void reset() {
        // The current state's onExit runs before the fresh StateUndefined is entered.
        setState(new StateUndefined(this));
    }
}

/*
 * Transitional state entered from Running on a pause command. Entry asks the speech manager to
 * pause, and the machine waits here, still reporting ACTIVE, for the engine to confirm.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Engine is pausing after a call to pauseReadout.
 */
public class StatePausing extends SpeechManagerState {

    public StatePausing(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        statemachine.getSpeechManager().pauseReadout();
    }

    @Override
    void onPaused() {
        super.onPaused();
        statemachine.setState(new StatePaused(statemachine));
    }

    @Override
    void onBusy() {
        // A busy event counts as confirmation too, so both paused and busy lead to StatePaused.
        super.onBusy();
        statemachine.setState(new StatePaused(statemachine));
    }

    @Override
    void onCommandStart() {
        super.onCommandStart();
        statemachine.setState(new StatePendingStart(statemachine));
    }

    @Override
    public SpeechManager.SpeechEngineState getEngineState() {
        return SpeechManager.SpeechEngineState.ACTIVE;
    }

}

/*
 * Entered on a stop command from Busy, Paused, PendingStart, Running or Starting. It sends
 * stopReadout, then waits for the engine to settle into paused, stopped or ready.
 */
package com.sysalio.connected.internal.speech.lifecycle;

/**
 * Engine is currently stopping.
 */
public class StateStopping extends SpeechManagerState {

    public StateStopping(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        statemachine.getSpeechManager().stopReadout();
        if (statemachine.getSpeechManager().getTtsEventListener() != null) {
            statemachine.getSpeechManager().getTtsEventListener().onSpeechStopped();
        }
    }

    @Override
    void onActive(int i, int i1) {
        super.onActive(i, i1);
        // An active event means the engine is still playing, so the stop is repeated each time one
        // arrives.
        statemachine.getSpeechManager().stopReadout();
    }

    @Override
    public void onPaused() {
        super.onPaused();
        statemachine.setState(new StatePaused(statemachine));
    }

    @Override
    public void onBusy() {
        super.onBusy();
        // Busy after a stop leads to StateStopped, which still waits for idle before StateReady.
        statemachine.setState(new StateStopped(statemachine));
    }

    @Override
    public void onIdle() {
        super.onIdle();
        statemachine.setState(new StateReady(statemachine));
    }

    @Override
    public void onCommandStart() {
        super.onCommandStart();
        statemachine.setState(new StatePendingStart(statemachine));
    }
}

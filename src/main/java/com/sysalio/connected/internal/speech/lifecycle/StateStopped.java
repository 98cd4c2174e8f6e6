/*
 * Entered when a stopping engine reports busy. It waits for idle to reach StateReady, and a start
 * command goes through StatePendingStart.
 */
package com.sysalio.connected.internal.speech.lifecycle;

/**
 * The engine has stopped its playback.
 */
public class StateStopped extends SpeechManagerState {

    public StateStopped(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    public void onIdle() {
        super.onIdle();
        statemachine.setState(new StateReady(statemachine));
    }

    @Override
    void onCommandStart() {
        super.onCommandStart();
        statemachine.setState(new StatePendingStart(statemachine));
    }
}

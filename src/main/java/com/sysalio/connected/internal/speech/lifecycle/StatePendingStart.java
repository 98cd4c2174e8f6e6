/*
 * Waits after a start command from Busy, Running, Pausing, Stopped or Stopping without calling the
 * engine; the next engine event picks Running or StateStarting.
 */
package com.sysalio.connected.internal.speech.lifecycle;

/**
 * A start was requested; waits for the next engine event.
 */
public class StatePendingStart extends SpeechManagerState {

    public StatePendingStart(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    public void onActive(int i, int i1) {
        super.onActive(i, i1);
        // Example: (2, 5) and (0, 0) reach Running, while (0, 3) stays here.
        if (i > 0) {
            statemachine.setState(new StateRunning(statemachine));
        } else if (i1 == 0) {
            statemachine.setState(new StateRunning(statemachine));
        }
    }

    @Override
    void onPaused() {
        super.onPaused();
        // A paused or idle engine has not picked up the start, so StateStarting is entered to call
        // startReadout.
        statemachine.setState(new StateStarting(statemachine));
    }

    @Override
    void onIdle() {
        super.onIdle();
        statemachine.setState(new StateStarting(statemachine));
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        statemachine.setState(new StateStopping(statemachine));
    }

}

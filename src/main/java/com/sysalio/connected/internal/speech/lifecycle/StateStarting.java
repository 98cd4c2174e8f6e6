/*
 * Issues startReadout on entry and waits for the engine to become active, using the same Running
 * condition as StatePendingStart.
 */
package com.sysalio.connected.internal.speech.lifecycle;

/**
 * Starting Readout.
 */
public class StateStarting extends SpeechManagerState {

    public StateStarting(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        statemachine.getSpeechManager().startReadout();
    }

    @Override
    public void onActive(int i, int i1) {
        super.onActive(i, i1);
        if (i > 0) {
            statemachine.setState(new StateRunning(statemachine));
        } else if (i1 == 0) {
            statemachine.setState(new StateRunning(statemachine));
        }
    }

    @Override
    void onBusy() {
        super.onBusy();
        // stay here ...
    }

    @Override
    void onIdle() {
        super.onIdle();
        // An idle event means the engine has not started yet, so the start is sent again; each
        // further idle repeats it while the machine stays here.
        statemachine.getSpeechManager().startReadout();
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        statemachine.setState(new StateStopping(statemachine));
    }

}

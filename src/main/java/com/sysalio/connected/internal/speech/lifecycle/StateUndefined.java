/*
 * Initial state, set by the state machine's constructor and by reset(). It leaves only on an
 * active event with a positive first argument or on a start command, and it reports the inherited
 * UNDEFINED engine state.
 */
package com.sysalio.connected.internal.speech.lifecycle;

/**
 * Engine is in an undefined state.
 */
public class StateUndefined extends SpeechManagerState {

    public StateUndefined(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    public void onActive(int i, int i1) {
        super.onActive(i, i1);
        if (i > 0) {
            statemachine.setState(new StateRunning(statemachine));
        }
    }

    @Override
    void onCommandStart() {
        super.onCommandStart();
        statemachine.setState(new StateStarting(statemachine));
    }

}

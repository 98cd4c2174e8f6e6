/*
 * Reached after a stop once the engine goes idle. Like StateIdle it reports IDLE, and a start
 * command goes through StateStarting.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Engine is ready. An explicit call to startReadout is required.
 */
public class StateReady extends SpeechManagerState {

    public StateReady(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        // Unlike StateIdle, this entry does not consult skipReadoutFwd(), so a stop ending in idle
        // always reports finished when a listener is set.
        if (statemachine.getSpeechManager().getTtsEventListener() != null) {
            statemachine.getSpeechManager().getTtsEventListener().onSpeechFinished();
        }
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

    @Override
    public SpeechManager.SpeechEngineState getEngineState() {
        return SpeechManager.SpeechEngineState.IDLE;
    }

}

/*
 * Reached from Running or Busy on an idle event, this state reports IDLE and waits for activity or
 * a start command. A start goes through StateStarting, whose entry issues startReadout.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Engine is idle. An explicit call to startReadout is required.
 */
public class StateIdle extends SpeechManagerState {

    public StateIdle(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        // When skipReadoutFwd() returns true, the finished notification is suppressed for this
        // entry.
        if (!statemachine.getSpeechManager().skipReadoutFwd()) {
            if (statemachine.getSpeechManager().getTtsEventListener() != null) {
                statemachine.getSpeechManager().getTtsEventListener().onSpeechFinished();
            }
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

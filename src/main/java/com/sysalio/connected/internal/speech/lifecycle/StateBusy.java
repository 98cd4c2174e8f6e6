/*
 * Handles events while the engine reports busy. Entry tells the listener speech stopped, and
 * events or commands move on to Running, Paused, Idle, PendingStart or Stopping. Pause commands
 * and repeated busy events only log, and the engine state stays the inherited UNDEFINED.
 */
package com.sysalio.connected.internal.speech.lifecycle;

/**
 * The engine is currently busy.
 */
public class StateBusy extends SpeechManagerState {

    public StateBusy(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        if (statemachine.getSpeechManager().getTtsEventListener() != null) {
            statemachine.getSpeechManager().getTtsEventListener().onSpeechStopped();
        }
    }

    @Override
    public void onActive(int i, int i1) {
        super.onActive(i, i1);
        // Only a positive first argument leaves this state; otherwise the base method has just
        // forwarded the block change and nothing else happens.
        if (i > 0) {
            statemachine.setState(new StateRunning(statemachine));
        }
    }

    @Override
    void onPaused() {
        super.onPaused();
        statemachine.setState(new StatePaused(statemachine));
    }

    @Override
    void onIdle() {
        super.onIdle();
        statemachine.setState(new StateIdle(statemachine));
    }

    @Override
    void onCommandStart() {
        super.onCommandStart();
        statemachine.setState(new StatePendingStart(statemachine));
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        statemachine.setState(new StateStopping(statemachine));
    }

}

/*
 * Playing state, entered whenever an active event is accepted. Entry tells the listener speech
 * started, and each engine event or command leaves for another state, while further active events
 * only forward block changes through the base class.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Engine is active and playing.
 */
public class StateRunning extends SpeechManagerState {

    public StateRunning(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        if (statemachine.getSpeechManager().getTtsEventListener() != null) {
            statemachine.getSpeechManager().getTtsEventListener().onSpeechStarted();
        }
    }

    @Override
    public void onPaused() {
        super.onPaused();
        statemachine.setState(new StatePaused(statemachine));
    }

    @Override
    public void onBusy() {
        super.onBusy();
        statemachine.setState(new StateBusy(statemachine));
    }

    @Override
    void onIdle() {
        super.onIdle();
        statemachine.setState(new StateIdle(statemachine));
    }

    @Override
    public void onCommandStart() {
        super.onCommandStart();
        // A second start while playing does not restart directly; StatePendingStart waits for the
        // engine's next event to choose between Running and StateStarting.
        statemachine.setState(new StatePendingStart(statemachine));
    }

    @Override
    public void onCommandPause() {
        super.onCommandPause();
        // Only this state acts on a pause command; StatePausing then calls pauseReadout on entry.
        statemachine.setState(new StatePausing(statemachine));
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        statemachine.setState(new StateStopping(statemachine));
    }

    @Override
    public SpeechManager.SpeechEngineState getEngineState() {
        return SpeechManager.SpeechEngineState.ACTIVE;
    }

}

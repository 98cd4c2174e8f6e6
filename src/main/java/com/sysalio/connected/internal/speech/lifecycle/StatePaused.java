/*
 * Entered when the engine reports a pause, from Busy, Running, Pausing or Stopping. It notifies
 * the listener once on entry and reports PAUSED until an engine event or a stop command moves it
 * on.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Engine is paused by a call to pauseReadout.
 */
public class StatePaused extends SpeechManagerState {

    public StatePaused(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        if (statemachine.getSpeechManager().getTtsEventListener() != null) {
            statemachine.getSpeechManager().getTtsEventListener().onSpeechPaused();
        }
    }

    @Override
    public void onActive(int i, int i1) {
        super.onActive(i, i1);
        // Unlike most states, any active event resumes Running here, whatever its arguments.
        statemachine.setState(new StateRunning(statemachine));
    }

    @Override
    public void onBusy() {
        super.onBusy();
        statemachine.setState(new StateBusy(statemachine));
    }

    @Override
    public void onCommandStart() {
        super.onCommandStart();
        // Start resumes the engine but keeps this state; the switch to Running happens only when
        // the engine follows with an active event.
        statemachine.getSpeechManager().resumeReadout();
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        statemachine.setState(new StateStopping(statemachine));
    }

    @Override
    public SpeechManager.SpeechEngineState getEngineState() {
        return SpeechManager.SpeechEngineState.PAUSED;
    }

}

/*
 * Resumed while waiting for a result. It has no entry action, so onResume is not called again.
 * Hide or focus loss moves to the paused waiting state, which calls onPause.
 */
package com.sysalio.connected.internal.ui.lifecycle;

//CHECKSTYLE:OFF
public class ActivityStateWaitingForResultResumed extends ActivityState {

	protected ActivityStateWaitingForResultResumed(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onHide() {
		super.onHide();
		statemachine.transitionTo(new ActivityStateWaitingForResultPaused(statemachine));
	}

	@Override
	void onFocusLost() {
		super.onFocusLost();
		statemachine.transitionTo(new ActivityStateWaitingForResultPaused(statemachine));
	}

	/**
	 * Destroy passes down through the paused and then stopped waiting states, so onPause and
	 * onStop run before onDestroy.
	 */
	@Override
	void onDestroy() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onDestroy()");
		statemachine.transitionTo(new ActivityStateWaitingForResultPaused(statemachine));
		statemachine.dispatchDestroy();
	}

}// CHECKSTYLE:ON

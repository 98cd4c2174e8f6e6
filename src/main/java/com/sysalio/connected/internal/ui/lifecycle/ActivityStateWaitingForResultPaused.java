/*
 * Paused while a result is pending. Entry calls onPause, and show or focus moves to
 * ResumedWithResult so the result is delivered. Hide or focus loss moves to the stopped waiting
 * state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

//CHECKSTYLE:OFF
public class ActivityStateWaitingForResultPaused extends ActivityState {

	ActivityStateWaitingForResultPaused(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		statemachine.getActivity().onPause();
	}

	@Override
	void onShow() {
		super.onShow();
		statemachine.transitionTo(new ActivityStateResumedWithResult(statemachine));
	}

	@Override
	void onHide() {
		super.onHide();
		statemachine.transitionTo(new ActivityStateWaitingForResultStopped(statemachine));
	}

	@Override
	void onFocus() {
		super.onFocus();
		statemachine.transitionTo(new ActivityStateResumedWithResult(statemachine));
	}

	@Override
	void onFocusLost() {
		super.onFocusLost();
		statemachine.transitionTo(new ActivityStateWaitingForResultStopped(statemachine));
	}

	/**
	 * A started event leaves the state unchanged and only has the ActivityManager copy the result
	 * data for this state id.
	 */
	@Override
	void onStarted() {
		super.onStarted();
		clearResult();
	}

	/**
	 * Goes through the stopped waiting state first so that onStop runs before the inherited
	 * destroy handler reaches the destroyed state.
	 */
	@Override
	void onDestroy() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onDestroy()");
		statemachine.transitionTo(new ActivityStateWaitingForResultStopped(statemachine));
		statemachine.dispatchDestroy();
	}
}// CHECKSTYLE:ON

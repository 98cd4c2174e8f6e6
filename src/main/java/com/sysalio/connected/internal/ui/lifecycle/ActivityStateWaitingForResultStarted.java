/*
 * Started while a result is pending. Entry calls onStart with a null bundle instead of the
 * manager's transfer bundle. Show or focus moves to ResumedWithResult so the result is delivered,
 * and hide or focus loss goes back to the stopped waiting state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

//CHECKSTYLE:OFF
public class ActivityStateWaitingForResultStarted extends ActivityState {

	protected ActivityStateWaitingForResultStarted(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		statemachine.getActivity().onStart(null);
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
	 * Goes through the stopped waiting state first so that onStop runs, then destroy reaches the
	 * destroyed state through the base handler.
	 */
	@Override
	void onDestroy() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onDestroy()");
		statemachine.transitionTo(new ActivityStateWaitingForResultStopped(statemachine));
		statemachine.dispatchDestroy();
	}

}// CHECKSTYLE:ON

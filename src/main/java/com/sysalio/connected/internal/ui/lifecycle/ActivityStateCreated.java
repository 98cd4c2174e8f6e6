/*
 * Entering this state calls the activity's onCreate, and a show or focus event moves it on to the
 * started state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

/* package */class ActivityStateCreated extends ActivityState {

	protected ActivityStateCreated(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		statemachine.getActivity().onCreate();
	}

	@Override
	void onShow() {
		super.onShow();
		statemachine.transitionTo(new ActivityStateStarted(statemachine));
	}

	@Override
	void onFocus() {
		super.onFocus();
		statemachine.transitionTo(new ActivityStateStarted(statemachine));
		// Sends focus again, now to the started state, which moves on to resumed, so one focus
		// event runs onStart and then onResume.
		statemachine.dispatchFocus();
	}
}

/*
 * Entry calls the activity's onStop, and only a show event leaves this state, going back to
 * started, where onStart runs again. A destroy event goes straight to the destroyed state through
 * the base handler.
 */
package com.sysalio.connected.internal.ui.lifecycle;

//CHECKSTYLE:OFF
/* package */class ActivityStateStopped extends ActivityState {

	ActivityStateStopped(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		statemachine.getActivity().onStop();
	}

	@Override
	void onShow() {
		super.onShow();
		statemachine.transitionTo(new ActivityStateStarted(statemachine));
	}
}// CHECKSTYLE:ON

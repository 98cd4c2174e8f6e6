/*
 * Entry calls the activity's onDestroy. A later show event moves to the created state, which calls
 * onCreate again.
 */
package com.sysalio.connected.internal.ui.lifecycle;

/* package */class ActivityStateDestroyed extends ActivityState {

	ActivityStateDestroyed(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		statemachine.getActivity().onDestroy();
	}

	@Override
	void onShow() {
		super.onShow();
		statemachine.transitionTo(new ActivityStateCreated(statemachine));
	}
}

/*
 * Initial state set by the state machine's constructor. It has no entry action, and the first show
 * event moves it to created, which calls onCreate.
 */
package com.sysalio.connected.internal.ui.lifecycle;

//CHECKSTYLE:OFF
public class ActivityStateUndef extends ActivityState {

	ActivityStateUndef(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onShow() {
		super.onShow();
		statemachine.transitionTo(new ActivityStateCreated(statemachine));
	}
}// CHECKSTYLE:ON

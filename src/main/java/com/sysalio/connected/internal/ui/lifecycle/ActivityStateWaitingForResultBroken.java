/*
 * Reached when a stopped waiting-for-result activity receives a started event. It calls nothing on
 * entry, and show or focus moves to the ordinary started state, which delivers no result.
 */
package com.sysalio.connected.internal.ui.lifecycle;

//CHECKSTYLE:OFF
public class ActivityStateWaitingForResultBroken extends ActivityState {

	protected ActivityStateWaitingForResultBroken(ActivityStatemachine stateMachine) {
		super(stateMachine);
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
	}

}// CHECKSTYLE:ON

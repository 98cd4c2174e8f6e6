/*
 * Passing state: on entry it delivers any ready result to the activity, then moves at once to
 * resumed, which calls onResume.
 */
package com.sysalio.connected.internal.ui.lifecycle;

//CHECKSTYLE:OFF
public class ActivityStateResumedWithResult extends ActivityState {

	protected ActivityStateResumedWithResult(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		handleActivityResult();
		statemachine.transitionTo((new ActivityStateResumed(statemachine)));
	}

}// CHECKSTYLE:ON

/*
 * Entry calls onResume. Hide or focus loss pauses the activity, and a wait-for-result event moves
 * to the resumed waiting-for-result state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

/* package */class ActivityStateResumed extends ActivityState {

	ActivityStateResumed(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		statemachine.getActivity().onResume();
	}

	@Override
	void onHide() {
		super.onHide();
		statemachine.transitionTo(new ActivityStatePaused(statemachine));
		// Sends hide again, now to the paused state, which moves on to stopped, so one hide runs
		// onPause and then onStop.
		statemachine.dispatchHide();
	}

	@Override
	void onFocusLost() {
		super.onFocusLost();
		statemachine.transitionTo(new ActivityStatePaused(statemachine));
	}

	@Override
	void onWaitForResult() {
		super.onWaitForResult();
		statemachine.transitionTo(new ActivityStateWaitingForResultResumed(statemachine));
	}

	/**
	 * Steps down through paused and then stopped before reaching the destroyed state, so the
	 * activity gets onPause, onStop and onDestroy in that order.
	 */
	@Override
	void onDestroy() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onDestroy()");
		statemachine.transitionTo(new ActivityStatePaused(statemachine));
		statemachine.dispatchDestroy();
	}
}

/*
 * Entry calls onPause. Show or focus returns to resumed, hide moves to stopped, and a
 * setting-result event moves to the paused waiting-for-result state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

/* package */class ActivityStatePaused extends ActivityState {

	ActivityStatePaused(ActivityStatemachine stateMachine) {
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
		statemachine.transitionTo(new ActivityStateResumed(statemachine));
	}

	@Override
	void onHide() {
		super.onHide();
		statemachine.transitionTo(new ActivityStateStopped(statemachine));
	}

	@Override
	void onFocus() {
		super.onFocus();
		statemachine.transitionTo(new ActivityStateResumed(statemachine));
	}

	@Override
	void onSettingResult() {
		super.onSettingResult();
		statemachine.transitionTo(new ActivityStateWaitingForResultPaused(statemachine));
	}

	/**
	 * Overrides the base handler: it moves to stopped first so that onStop runs, then sends
	 * destroy to the stopped state, whose inherited handler reaches the destroyed state. The
	 * activity therefore gets onStop and then onDestroy.
	 */
	@Override
	void onDestroy() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onDestroy()");
		statemachine.transitionTo(new ActivityStateStopped(statemachine));
		statemachine.dispatchDestroy();
	}

}

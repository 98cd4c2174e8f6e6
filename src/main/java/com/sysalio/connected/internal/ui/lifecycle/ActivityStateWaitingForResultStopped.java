/*
 * Stopped while a result is pending. Entry calls onStop, and show or focus moves to the started
 * waiting state. A started event gives up on the result by moving to the broken state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.internal.util.Logger;

//CHECKSTYLE:OFF
public class ActivityStateWaitingForResultStopped extends ActivityState {

	/**
	 * A second logger under the same name as the inherited one; onExit writes an extra line
	 * through it.
	 */
	private static final Logger exitLogger = Logger.getLogger("connected.library.ui.lifecycle");

	ActivityStateWaitingForResultStopped(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		statemachine.getActivity().onStop();
	}

	@Override
	void onExit() {
		super.onExit();
		exitLogger.debug("Exit ActivityStateWaitingForResultStopped");
	}

	@Override
	void onShow() {
		super.onShow();
		statemachine.transitionTo(new ActivityStateWaitingForResultStarted(statemachine));
	}

	@Override
	void onFocus() {
		super.onFocus();
		statemachine.transitionTo(new ActivityStateWaitingForResultStarted(statemachine));
	}

	/**
	 * Unlike the paused waiting state, which only copies the result on this event, this state
	 * stops waiting and moves to the broken state.
	 */
	@Override
	void onStarted() {
		super.onStarted();
		statemachine.transitionTo(new ActivityStateWaitingForResultBroken(statemachine));
	}
}// CHECKSTYLE:ON

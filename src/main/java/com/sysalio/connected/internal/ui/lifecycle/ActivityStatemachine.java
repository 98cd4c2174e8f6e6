/*
 * Holds the current lifecycle state of one CarActivity and forwards each dispatch call to it.
 * States call transitionTo to replace themselves, which runs the old state's onExit before the new
 * state's onEntry. The machine starts in the undefined state, and no entry hook runs for it.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.ui.CarActivity;

//CHECKSTYLE:OFF
public class ActivityStatemachine {

	private ActivityState state;

	private final CarActivity activity;

	public ActivityStatemachine(CarActivity activity) {
		this.activity = activity;
		state = new ActivityStateUndef(this);
	}

	public CarActivity getActivity() {
		return activity;
	}

	/**
	 * An entry hook may start another transition, as ResumedWithResult does when it moves to
	 * resumed inside onEntry, so these calls nest. The field is set before onEntry so that a
	 * nested transition exits the right state.
	 */
	public void transitionTo(ActivityState state) {
		this.state.onExit();
		this.state = state;
		this.state.onEntry();
	}

	public void dispatchShow() {
		state.onShow();
	}

	public void dispatchFocus() {
		state.onFocus();
	}

	public void dispatchHide() {
		state.onHide();
	}

	public void dispatchFocusLost() {
		state.onFocusLost();
	}

	public void dispatchWaitForResult() {
		state.onWaitForResult();
	}

	public void dispatchStarted() {
		state.onStarted();
	}

	public void dispatchSettingResult() {
		state.onSettingResult();
	}

	public void dispatchDestroy() {
		state.onDestroy();
	}

}// CHECKSTYLE:ON

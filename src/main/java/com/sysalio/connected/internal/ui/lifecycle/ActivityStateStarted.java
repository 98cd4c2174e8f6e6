/*
 * Entry gets the ActivityManager, takes its transfer bundle through popTransferBundle and passes
 * it to the activity's onStart. Show or focus moves to resumed, and hide moves to stopped.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.Services;

//CHECKSTYLE:OFF
public class ActivityStateStarted extends ActivityState {

	ActivityStateStarted(ActivityStatemachine stateMachine) {
		super(stateMachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		ActivityManager am = (ActivityManager) Services.getService(statemachine.getActivity()
		        .getCarApplication().getApplicationName(), "ActivityManager");
		// Fetched on every entry rather than kept in this state; the waiting-for-result started
		// state calls onStart with null instead.
		Bundle transferBundle = am.popTransferBundle();
		statemachine.getActivity().onStart(transferBundle);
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
}// CHECKSTYLE:ON

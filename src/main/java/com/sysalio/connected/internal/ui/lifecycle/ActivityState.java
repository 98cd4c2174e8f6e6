/*
 * Abstract base for the lifecycle states of a car activity. The state machine forwards each
 * dispatched event to the current state's hook. Subclasses override only the hooks that move to
 * another state or call the activity's lifecycle callbacks. Every base hook here only logs, so an
 * event the current state does not override is ignored, except onDestroy, which moves to the
 * destroyed state. Two helpers look up the ActivityManager service by the activity's application
 * name in order to deliver or copy a stored result.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.ResultData;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.util.Logger;

/* package */abstract class ActivityState {

	protected static final Logger logger = Logger.getLogger("connected.library.ui.lifecycle");

	final ActivityStatemachine statemachine;

	/**
	 * Simple class name of the activity, so log lines read like
	 * "MyActivity.ActivityStatePaused.onEntry()".
	 */
	protected final String stateName;

	protected ActivityState(ActivityStatemachine stateMachine) {
		this.statemachine = stateMachine;
		stateName = this.statemachine.getActivity().getClass().getSimpleName();
	}

	void onEntry() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onEntry()");
	}

	void onExit() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onExit()");
	}

	void onShow() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onShow()");
	}

	void onHide() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onHide()");
	}

	void onFocus() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onFocus()");
	}

	void onFocusLost() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onFocusLost()");
	}

	void onWaitForResult() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onWaitForResult()");
	}

	void onStarted() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onStarted()");
	}

	void onSettingResult() {
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onSettingResult()");
	}

	/**
	 * The transition runs before the log line, so the destroyed state's entry, which calls the
	 * activity's onDestroy, happens before this message is logged.
	 */
	void onDestroy() {
		statemachine.transitionTo(new ActivityStateDestroyed(statemachine));
		logger.debug(stateName + "." + getClass().getSimpleName() + ".onDestroy()");
	}

	/**
	 * Fetches the stored result for this activity's state id and calls onCarActivityResult with
	 * its request code, result code and data only if the result exists and isReady is true.
	 */
	void handleActivityResult() {
		ActivityManager am = (ActivityManager) Services.getService(statemachine.getActivity()
		        .getCarApplication().getApplicationName(), "ActivityManager");

		int stateId = statemachine.getActivity().getStateId();
		ResultData activityResult = am.popResultData(stateId);
		if (activityResult != null) {
			if (activityResult.isReady()) {
				statemachine.getActivity().onCarActivityResult(activityResult.getRequestCode(),
				        activityResult.getResultCode(), activityResult.getData());
			}
		}
	}

	/**
	 * Passes this activity's state id to the ActivityManager's copyResultData; the paused
	 * waiting-for-result state calls this when it receives a started event.
	 */
	void clearResult() {
		int stateId = statemachine.getActivity().getStateId();

		ActivityManager am = (ActivityManager) Services.getService(statemachine.getActivity()
		        .getCarApplication().getApplicationName(), "ActivityManager");
		am.copyResultData(stateId);
	}

}

/*
 * Back-button handler for trip details: it records the current position as the result before
 * finishing, so the result is already set when the activity closes.
 */
package com.sysalio.connected.analyser.android.activity;

import android.view.View;

/**
 * Click handler for "back" button with result
 */
class SaveAndFinishClickListener implements View.OnClickListener {
	
	final EcoAnalyserTripDetailsActivity activity;

	SaveAndFinishClickListener(final EcoAnalyserTripDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			activity.saveSelectedTrip();
			activity.finish();
	}
}

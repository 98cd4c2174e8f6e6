package com.sysalio.connected.analyser.android.activity;

import android.view.View;

/**
 * Click handler for "back" on "My Eco Pro Trips" activity
 */
class MyTripsBackClickListener implements android.view.View.OnClickListener {

	/**
	 * Closes the trips list without returning a result.
	 */
	final EcoAnalyserMyTripsActivity activity;

	MyTripsBackClickListener(final EcoAnalyserMyTripsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

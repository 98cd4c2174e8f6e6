/*
 * Turns the chosen spinner position into a sort order, stores it in the shared static field and
 * reloads the list in that order. The field must be set first, because loadTrips reads it.
 */
package com.sysalio.connected.analyser.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sysalio.connected.analyser.util.TripHelper;

/**
 * Selection handler for spinner.
 */
class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final EcoAnalyserMyTripsActivity activity;

	SpinnerItemSelectedListener(final EcoAnalyserMyTripsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		EcoAnalyserMyTripsActivity.sortOrder = TripHelper.getSortOrderFromIndex(pos);
		activity.loadTrips();
	}
		
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

/*
 * Opens trip details for the tapped row and passes its position together with the current sort
 * order index. The details activity reloads the trips in the same order, so the position selects
 * the same trip. The back button there is given the trips list class.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sysalio.connected.analyser.util.TripHelper;

/**
 *	Click handler for item on trips list
 *	Starts trip details view
 */
class TripItemClickListener implements AdapterView.OnItemClickListener {
	
	final EcoAnalyserMyTripsActivity activity;
	
	TripItemClickListener(final EcoAnalyserMyTripsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(activity, EcoAnalyserTripDetailsActivity.class);
		intent.putExtra(EcoAnalyserTripDetailsActivity.EXTRA_SELECTED_TRIP, position);
		intent.putExtra(EcoAnalyserTripDetailsActivity.EXTRA_SORT_ORDER, TripHelper.getSortOrderIndex(EcoAnalyserMyTripsActivity.sortOrder));
		intent.putExtra(EcoAnalyserTripDetailsActivity.EXTRA_BACK_INTENT_CLASS, EcoAnalyserMyTripsActivity.class);
		activity.startActivity(intent);
	}
}

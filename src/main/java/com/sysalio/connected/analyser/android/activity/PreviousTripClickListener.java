/*
 * Moves the pager one page back, then refreshes the navigation buttons, the title and the stored
 * result; on the first page the target of -1 is clamped by the pager to 0.
 */
package com.sysalio.connected.analyser.android.activity;

import android.view.View;

/**
 * Click handler for previous button 
 */
class PreviousTripClickListener implements View.OnClickListener
{
	final EcoAnalyserTripDetailsActivity activity;

	PreviousTripClickListener(final EcoAnalyserTripDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (activity.viewPager != null) {
			final int previousPage = activity.viewPager.getCurrentItem() - 1;
			activity.viewPager.setCurrentItem(previousPage);
			activity.updateNavigationButtons();
			activity.updateTitle();
			activity.saveSelectedTrip();
		}
	}
}

/*
 * Moves the pager one page forward, then refreshes the navigation buttons, the title and the
 * stored result; the pager clamps a target past the last page to the last page.
 */
package com.sysalio.connected.analyser.android.activity;

import android.view.View;

/**
 * Click handler for "next" button
 */
class NextTripClickListener implements View.OnClickListener
{
	final EcoAnalyserTripDetailsActivity activity;
	
	NextTripClickListener(final EcoAnalyserTripDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.viewPager != null) {
			final int nextPage = activity.viewPager.getCurrentItem() + 1;
			activity.viewPager.setCurrentItem(nextPage);
			activity.updateNavigationButtons();
			activity.updateTitle();
			activity.saveSelectedTrip();
		}
	}
}

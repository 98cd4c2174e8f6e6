/*
 * Keeps trip details in step with swipes: each newly selected page becomes currentPosition, which
 * the navigation buttons, the title and the stored result then read, so the position must be set
 * first.
 */
package com.sysalio.connected.analyser.android.activity;

import android.support.v4.view.ViewPager;

/**
 * Listener for page change in the trip details pager
 *
 */
class TripPageChangeListener implements ViewPager.OnPageChangeListener {

	final EcoAnalyserTripDetailsActivity activity;

	TripPageChangeListener(final EcoAnalyserTripDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.setCurrentPosition(position);
		activity.updateNavigationButtons();
		activity.updateTitle();
		activity.saveSelectedTrip();
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

/*
 * When the sort spinner is tapped, shows the trips list's overlay view and sets overlayPending, so
 * onWindowFocusChanged hides the overlay once focus returns.
 */
package com.sysalio.connected.analyser.android.activity;

import android.view.View;

import com.sysalio.widget.base.OnSpinnerClickListener;

/**
 * Click handler for spinner.
 */
class SpinnerClickListener implements OnSpinnerClickListener {
	
	final EcoAnalyserMyTripsActivity activity;

	SpinnerClickListener(final EcoAnalyserMyTripsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSpinnerClick() {
		activity.overlayPending = true;
		activity.spinnerOverlay.setVisibility(View.VISIBLE);
	}
}

package com.sysalio.connected.analyser.android.activity;

import android.view.View;

/**
 * Click handler for "back" on "Analyser Tutorial" activity
 *
 */
class TutorialBackClickListener implements View.OnClickListener {
	final EcoAnalyserTutorialActivity activity;

	TutorialBackClickListener(final EcoAnalyserTutorialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the screen without setting a result.
		activity.finish();
	}
}

/*
 * Starts the tutorial content activity from a trip details page and passes the tutorial type's
 * enum constant name as the section extra. It builds the same intent as TutorialClickListener,
 * only launched from a different activity.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Intent;
import android.view.View;

import com.sysalio.connected.analyser.model.TutorialType;

/**
 * Click handler the trip rating button
 *
 */
class TripTutorialClickListener implements View.OnClickListener{

	final EcoAnalyserTripDetailsActivity activity;
	final TutorialType tutorialType;

	TripTutorialClickListener(final EcoAnalyserTripDetailsActivity activity, final TutorialType tutorialType){
		this.activity = activity;
		this.tutorialType = tutorialType;
	}

	@Override
	public void onClick(final View v) {
		final Intent startIntent = new Intent(activity, EcoAnalyserTutorialContentActivity.class);
		startIntent.putExtra("com.sysalio.connected.analyser.tutorial.section", tutorialType.name());
		activity.startActivity(startIntent);
	}
}

/*
 * Starts the tutorial content activity for one tutorial type and sends the enum constant name
 * under the section extra key, so a receiver can restore the constant with TutorialType.valueOf.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Intent;
import android.view.View;

import com.sysalio.connected.analyser.model.TutorialType;

/**
 * Click handler for tutorial button
 *
 */
class TutorialClickListener implements View.OnClickListener {

	final EcoAnalyserTutorialActivity activity;
	final TutorialType tutorialType;
	
	TutorialClickListener(final EcoAnalyserTutorialActivity activity, final TutorialType tutorialType){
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

/*
 * Subclass of AnalyserSettingsActivity whose getSelf returns this instance; onCreate only calls
 * the base implementation.
 */
package com.sysalio.connected.analyser.android.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Setting Activity for Eco App
 */
public class EcoAnalyserSettingsActivity extends AnalyserSettingsActivity {

	@Override
	protected Activity getSelf() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

}

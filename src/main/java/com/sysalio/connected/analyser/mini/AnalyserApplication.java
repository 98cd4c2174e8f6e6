/*
 * Registers MINI as the car brand, together with the launcher action, with Connected as soon as
 * the application process starts, before any activity is created.
 */
package com.sysalio.connected.analyser.mini;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class AnalyserApplication extends Application {

	public static final String LAUNCHER_ACTION = "com.sysalio.connected.analyser.app.ACTION_CAR_APPLICATION_LAUNCHER";

	@Override
	public void onCreate() {
	    super.onCreate();
	    Connected.setBrandAndName(CarBrand.MINI, LAUNCHER_ACTION);
	}

}

/*
 * Sets up the MINI variant when the application starts. The base application's onCreate runs
 * first. Brand, launcher action and app type are then pushed into Connected and the brand name is
 * recorded. Last, the app registers with ApplicationManager as a MINI multimedia app, using the
 * connected and disconnected broadcast actions.
 */
package com.sysalio.connected.mini;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.app.ApplicationType;
import com.sysalio.connected.car.app.BrandType;

public class MainApplication extends com.sysalio.connected.base.MainApplication {

	/**
	 * Broadcast Action that will are needed for registration at Car.
	 */
	public static final String ACTION_CONNECTED = "com.sysalio.connected.car.playerapp.mini.ACTION_CONNECTED";
	public static final String ACTION_DISCONNECTED = "com.sysalio.connected.car.playerapp.mini.ACTION_DISCONNECTED";

	/**
	 * Passed to Connected.setBrandNameAndType together with CarBrand.MINI and AppType.ROW; nothing
	 * else in this class reads it.
	 */
	private final String carApplicationLauncherAction = "com.sysalio.connected.mini.ACTION_CAR_APPLICATION_LAUNCHER";

	@Override
	public void onCreate() {
		super.onCreate();
		Connected.setBrandNameAndType(CarBrand.MINI, carApplicationLauncherAction, AppType.ROW);
		Connected.brandName = CarBrand.MINI.toString();

		// Register with MINI brand a connected/disconnected action.
		ApplicationManager.INSTANCE.register(this, ACTION_CONNECTED, ACTION_DISCONNECTED,
				ApplicationType.MULTIMEDIA, R.string.hT, R.drawable.bS, BrandType.MINI);
	}
}

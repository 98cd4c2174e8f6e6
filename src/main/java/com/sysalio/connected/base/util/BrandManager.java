package com.sysalio.connected.base.util;

import android.content.Intent;

public abstract class BrandManager {

	private static final String BMW_APPLICATION_SERVICE_ACTION = "com.sysalio.connected.bmw.APPLICATION_SERVICE";
	private static final String MINI_APPLICATION_SERVICE_ACTION = "com.sysalio.connected.mini.APPLICATION_SERVICE";
	private static final String RR_APPLICATION_SERVICE_ACTION = "com.sysalio.connected.rr.APPLICATION_SERVICE";
	
	/**
	 * Always "bmw" here, so createServiceIntent takes the BMW branch unless getBrand is overridden
	 * in behavior by a subclass.
	 */
	private static String brand = "bmw";

	protected static String getBrand() {
		return brand;
	}

	/**
	 * Creates a new {@link Intent service intent} based on the configured brand.
	 * 
	 * @return A new {@link Intent service intent} to bind to the host.
	 */
	public static Intent createServiceIntent() {
		Intent intent = null;

		// Brand comparison ignores case; any unrecognised brand falls through to the BMW action.
		if (getBrand().equalsIgnoreCase("rr")) {
			intent = new Intent(RR_APPLICATION_SERVICE_ACTION);
		} else if (getBrand().equalsIgnoreCase("mini")) {
			intent = new Intent(MINI_APPLICATION_SERVICE_ACTION);
		} else {
			intent = new Intent( BMW_APPLICATION_SERVICE_ACTION);
		}

		return intent;
	}
}

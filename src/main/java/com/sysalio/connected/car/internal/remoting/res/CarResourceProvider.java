package com.sysalio.connected.car.internal.remoting.res;

import com.sysalio.connected.car.util.Logger;

/**
 * Chooses which resource table to use for the version the car reports.
 */
public class CarResourceProvider {

	private static final Logger logger = Logger
			.getLogger("connected.car.core");

	/**
	 * Both tables are built once, when the class is first used, and shared by every caller.
	 */
	private static final CarRv1 v1Resources = new CarRv1();
	private static final CarRv2 v2Resources = new CarRv2();

	/**
	 * Matching on "v1" ignores case; null gets a warning and then falls back to v1.
	 */
	public static CarResource forVersion(String version) {

		if (version == null) {
			logger.warn("getVersion() called with null version");

		}
		// every version other than "v1" uses the v2 resources; null falls back to v1
		if ((version != null) && (!version.equalsIgnoreCase("v1"))) {
			return v2Resources;
		} else {
			return v1Resources;
		}
	}

}

package com.sysalio.connected.onlinesearch.util;

import com.sysalio.connected.onlinesearch.model.MapLocation;

/**
 * This class is used to calculate the distance between two locations in meters.
 */
public class DistanceHelper {

	/**
	 * Converts degrees to radians; for example 180.0 gives Math.PI.
	 */
	private static double toRadians(double degrees) {
		return (degrees * Math.PI) / 180.0;
	}

	public static double calculateDistance(MapLocation loc1, MapLocation loc2) {
		double longitudeDifference = loc1.getLongitude() - loc2.getLongitude();
		double sinus = Math.sin(toRadians(loc1.getLatitude()))
				* Math.sin(toRadians(loc2.getLatitude()));
		double cosinus = Math.cos(toRadians(loc1.getLatitude()))
				* Math.cos(toRadians(loc2.getLatitude()));
		double preresult = Math.cos(toRadians(longitudeDifference)) * cosinus
				+ sinus;
		// rounding can push the value just outside [-1, 1], where acos returns NaN
		preresult = Math.max(-1.0, Math.min(1.0, preresult));
		// The arc in degrees times 60 gives nautical miles, then 1.1515 gives statute miles,
		// 1.609344 kilometres and 1000 metres; one degree is about 111189 metres.
		double result = (toDegrees(Math.acos(preresult))) * 60 * 1.1515 * 1.609344 * 1000.0;

		return result;
	}

	private static double toDegrees(double x) {
		return (180.0 * x / Math.PI);
	}
}

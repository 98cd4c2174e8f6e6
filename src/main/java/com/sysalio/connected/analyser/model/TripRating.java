/*
 * Turns a trip's three raw star values into display ratings, passing each through
 * ConversionHelper.roundToHalfStep; the gear value counts only when gearshiftAvailable is set.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.analyser.util.ConversionHelper;

public class TripRating {

	private final double accStars;
	private final double breakStars;
	private final double gearStars;
	
	private final boolean gearshiftAvailable;

	public TripRating(final double accStars, final double breakStars,
			final double gearStars, final boolean gearshiftAvailable) {
		super();
		this.accStars = accStars;
		this.breakStars = breakStars;
		this.gearStars = gearStars;
		this.gearshiftAvailable = gearshiftAvailable;
	}

	public double getAccStars() {
		return ConversionHelper.roundToHalfStep(accStars);
	}

	public double getBreakStars() {
		return ConversionHelper.roundToHalfStep(breakStars);
	}

	public double getGearStars() {
		return gearshiftAvailable ? ConversionHelper.roundToHalfStep(gearStars)
				: 0;
	}

	public boolean isGearshiftAvailable() {
		return gearshiftAvailable;
	}
	
	/**
	 * Averages the raw values and rounds only the mean, e.g. acc 4, break 3, gear 2 gives a mean
	 * of 3.0 with gearshift and 3.5 without.
	 */
	public double getOverallStars() {
		return  ConversionHelper.roundToHalfStep(gearshiftAvailable ? (accStars + breakStars + gearStars) / 3
				: (accStars + breakStars) / 2);
	}

}

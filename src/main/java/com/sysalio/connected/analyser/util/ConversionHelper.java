/*
 * Turns driving measurements into score contributions by piecewise-linear lookup in fixed key and
 * value tables, and rounds scores down to half or whole steps capped at 5. Each interpolate method
 * hands its argument and one pair of arrays to the shared interpolate routine, and some tables
 * share keys, as the two rpm tables do. Keys must rise from left to right for the search to find
 * the right interval.
 */
package com.sysalio.connected.analyser.util;

public class ConversionHelper {

	private ConversionHelper() {
		// don't instantiate
	}

	public static double dividedByCoefficient(double value) {

		// Divides by the constant 0.11, so 0.33 gives about 3.
		return value / 0.11d;
	}

	/**
	 * Clamps to the first or last table value outside the key range and interpolates linearly
	 * between the two neighbouring keys inside it.
	 */
	private static double interpolate(final double value, final double[] keys,
			final double[] values) {

		// The assert only runs when assertions are enabled; otherwise arrays of different lengths
		// can index out of bounds.
		assert keys.length == values.length;

        int i = 0;
        // The scan stops at the first key not below the value, so i is the upper end of the
        // interval. A value equal to a key yields exactly that key's value, because the fraction
        // below becomes 1.
        for (; i != keys.length && value > keys[i]; i++) {
        }

        if (i == 0) {
        	// A value at or below the first key gets the first value, e.g. speed 50 gives 1.13.
        	return values[0];
        } else if (values.length == i) {
        	// A value above the last key gets the last value, e.g. speed 300 gives 6.57.
        	return values[i-1];
        } else {
            
        	final double x1 = keys[i];
            final double x0 = keys[i-1];
            
            final double y1 = values[i];
            final double y0 = values[i-1];

            // Worked example: speed 110 stops at key 125, so 1.38 + (110 - 100) / 25 * (1.75 -
            // 1.38) = 1.528.
            return y0 + (value - x0) / (x1 - x0) * (y1 - y0);
        }

	}
	/**
	 * speedKeysA = { 75, 100, 125, 150, 175, 200, 225, 250 }
	 * speedValuesA = { 1.13, 1.38, 1.75, 2.22, 2.85, 3.87, 5.33, 6.57 }
	 */
	static final double[] speedKeysA = { 75, 100, 125, 150, 175, 200, 225, 250 };
	/**
	 * Tables A and B share speed keys but rise to different values at the top, 6.57 against 4.75.
	 */
	static final double[] speedValuesA = { 1.13, 1.38, 1.75, 2.22, 2.85, 3.87,
			5.33, 6.57 };



	public static double interpolateSpeedA(final int speed) {

		return interpolate(speed, speedKeysA, speedValuesA);
	}

	/**
	 * loadKeysA = { 0, 0.919, 0.927, 0.934, 0.942, 0.949, 0.957, 0.965, 0.972,
	 * 0.980, 0.987, 0.997, 1.000 } loadValuesA = { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3,
	 * 3.5, 4, 4.5, 5, 5 }
	 */
	static final double[] loadKeysA = { 0, 0.919, 0.927, 0.934, 0.942, 0.949,
			0.957, 0.965, 0.972, 0.980, 0.987, 0.997, 1.000 };
	static final double[] loadValuesA = { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3, 3.5, 4,
			4.5, 5, 5 };
	
	/**
	 * Every load up to 0.919 gives 0, since the first two values are both 0; 0.93 gives 0.5 +
	 * 0.003 / 0.007 * 0.5, about 0.714.
	 */
	public static double interpolateLoadA(final double load) {

		return interpolate(load, loadKeysA, loadValuesA);
	}

	
	/**
	 * speedKeysB = { 75, 100, 125, 150, 175, 200, 225, 250 } speedValuesB = {
	 * 1.11, 1.34, 1.7, 2, 2.32, 2.91, 3.77, 4.75 }
	 */
	static final double[] speedKeysB = { 75, 100, 125, 150, 175, 200, 225, 250 };
	static final double[] speedValuesB = { 1.11, 1.34, 1.7, 2, 2.32, 2.91,
			3.77, 4.75 };

	public static double interpolateSpeedB(final int speed) {

		return interpolate(speed, speedKeysB, speedValuesB);
	}

	/**
	 * loadKeysB = { 0, 0.919, 0.927, 0.934, 0.942, 0.949, 0.957, 0.965, 0.972,
	 * 0.98, 0.987, 0.997, 1 } loadValuesB= { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3, 3.5,
	 * 4, 4.5, 5, 5 }
	 */
	static final double[] loadKeysB = { 0, 0.919, 0.927, 0.934, 0.942, 0.949,
			0.957, 0.965, 0.972, 0.980, 0.987, 0.997, 1.000 };
	static final double[] loadValuesB = { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3, 3.5, 4,
			4.5, 5, 5 };

	public static double interpolateLoadB(final double load) {

		return interpolate(load, loadKeysB, loadValuesB);
	}

	/**
	 * loadKeysC = { 0, 0.929, 0.936, 0.943, 0.95, 0.957, 0.964, 0.970, 0.977,
	 * 0.984, 0.991, 0.999, 1 } loadValuesC = { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3,
	 * 3.5, 4, 4.5, 5, 5 }
	 */
	static final double[]loadKeysC= { 0, 0.929, 0.936, 0.943, 0.950, 0.957, 0.964, 0.970, 0.977, 0.984, 0.991, 0.999, 1  };
	/**
	 * Same values as tables A and B, but every breakpoint from 0.929 up sits slightly higher.
	 */
	static final double[]loadValuesC= { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3, 3.5, 4, 4.5, 5, 5  };

	

	public static double interpolateLoadC(final double load) {

		return interpolate(load, loadKeysC, loadValuesC);
	}

	/**
	 * tempKeys = { -20, 0, 15, 30, 60, 80, 140, 250 } tempValues = { -0.225,
	 * -0.225, -0.225, -0.15, -0.12, -0.09, -0.09, -0.09 }
	 */
	static final double[]tempKeys= { -20, 0, 15, 30, 60, 80, 140, 250  };
	/**
	 * The table stays at -0.225 up to 15; 20 gives -0.225 + 5 / 15 * 0.075 = -0.2.
	 */
	static final double[]tempValues= { -0.225, -0.225, -0.225, -0.15, -0.12, -0.09, -0.09, -0.09  };

	public static double interpolateTempA(final int temp) {

		return interpolate(temp, tempKeys, tempValues);
	}

	/**
	 * massKeys = { 0, 5, 10, 30, 50, 80, 100, 120, 150, 250 } massValues = {
	 * 2.5, 2.5, 2.5, 2.5, 2, 1.8, 1.5, 1.5, 1.3, 0.78 }
	 */
	static final double[]massKeys= { 0, 5, 10, 30, 50, 80, 100, 120, 150, 250  };
	static final double[]massValues= { 2.5, 2.5, 2.5, 2.5, 2, 1.8, 1.5, 1.5, 1.3, 0.78  };

	public static double interpolateMass(final int mass) {

		return interpolate(mass, massKeys, massValues);
	}

	/**
	 * shortKeys = { 0, 1, 1.8, 3, 3.9, 5, 5 } shortValues = { 0, 1, 2, 3,
	 * 4, 5, 5 }
	 */
	static final double[]shortKeys= { 0, 1, 1.8, 3, 3.9, 5, 5  };
	/**
	 * The repeated key 5 never forms an interval, since no value can be above 5 and at most 5, so
	 * no division by zero occurs; an input of exactly 5 gives 5.
	 */
	static final double[]shortValues= { 0, 1, 2, 3, 4, 5, 5  };

	public static double interpolateShort(final double shortTerm) {

		return interpolate(shortTerm, shortKeys, shortValues);
	}

	/**
	 * rpmKeys = { 80, 100, 120, 140, 160, 170, 250 } rpmValuesA = { -0.0018,
	 * -0.0027, -0.0031, -0.0036, -0.0050, -0.0056, -0.0065 }
	 */
	static final double[]rpmKeys= { 80, 100, 120, 140, 160, 170, 250  };
	/**
	 * Both rpm tables use rpmKeys, so a new key needs a matching entry in each value array.
	 */
	static final double[]rpmValuesA= { -0.0018, -0.0027, -0.0031, -0.0036, -0.0050, -0.0056, -0.0065  };

	public static double interpolateRpmA(final int avgRpm) {

		return interpolate(avgRpm, rpmKeys, rpmValuesA);
	}

	/**
	 * altitudeKeys = { 0, 50, 100, 150, 200 ,250} altitudeValues = { -0.7,
	 * -0.8, -1.4, -2, -2.4, -2.4 }
	 */
	static final double[]altitudeKeys= { 0, 50, 100, 150, 200, 250 };
	static final double[]altitudeValues= { -0.7, -0.8, -1.4, -2, -2.4, -2.4 };

	public static double interpolateAltitude(final double altitude) {

		return interpolate(altitude, altitudeKeys, altitudeValues);
	}

	/**
	 * rpmKeys = { 80, 100, 120, 140, 160, 170, 250 } rpmValuesB = { -0.0028,
	 * -0.0040, -0.0046, -0.0054, -0.0074, -0.0084, -0.0097 }
	 */
	 
	static final double[]rpmValuesB= { -0.0028, -0.0040, -0.0046, -0.0054, -0.0074, -0.0084, -0.0097  };

	public static double interpolateRpmB(final int avgRpm) {

		return interpolate(avgRpm, rpmKeys, rpmValuesB);
	}

	/**
	 * throttleKeys = { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 240, 250 }
	 * throttleValues = { 0, 0.0119, 0.0195, 0.0226, 0.0179, 0.0118, 0.0102,
	 * 0.0077, 0.0133, 0.0219, 0.0242, 0.0582, 0 }
	 */
	 
	static final double[]throttleKeys= { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 240, 250  };
	/**
	 * The last value drops back to 0, so 245 gives 0.0582 + 5 / 10 * (0 - 0.0582) = 0.0291.
	 */
	static final double[]throttleValues= { 0, 0.0119, 0.0195, 0.0226, 0.0179, 0.0118, 0.0102, 0.0077, 0.0133, 0.0219, 0.0242, 0.0582, 0  };

	public static double interpolateThrottle(final int relThrottle) {

		return interpolate(relThrottle, throttleKeys, throttleValues);
	}

	/**
	 * rounds a floating point value down to the last half step, capped at 5, e.g. 3.11 to 3, 3.6 to 3.5, 0 to 0
	 * @param x
	 * @return x rounded to half steps
	 */
	public static double roundToHalfStep(final double x) {
		final double lastHalf = Math.floor(x);
		if (lastHalf >= 5d) return 5d;
		
		// Negative input also works on half steps: -0.3 floors to -1, is not below -0.5, and so
		// returns -0.5.
		return x < lastHalf + 0.5d ? lastHalf : lastHalf + 0.5d;
	}

	/**
	 * 
	 * @param x
	 * @return floor(x) max 5
	 */
	public static double floorCapped(final double x) {
		final double lastFull = Math.floor(x);
		// E.g. 4.9 gives 4, and 7.2 gives 5.
		return lastFull >= 5d ? 5d : lastFull;
	}
}

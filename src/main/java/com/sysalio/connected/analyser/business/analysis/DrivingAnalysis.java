/*
 * Turns three inherited energy readings into three half-step ratings and a star rating, once per
 * call to analyse, while the application has no last driving style set. Each pass refreshes three
 * drop flags that time out after ten seconds. It pushes the latest values into sliding-window
 * queues kept in the shared variables object, averages them and divides each by the average of a
 * fourth queue. The results are interpolated, scaled by a ramp-up factor and rounded, then pass
 * through timers that decide when a stored rating may move by half a step, while the star rating
 * moves by at most one step per two seconds. All state persists between calls in variables and in
 * the inherited prevTime fields.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.util.Categories;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.analyser.util.StarHelper;

class DrivingAnalysis extends AbstractDrivingAnalysis {

	DrivingAnalysis(final CarContext context, final CarBrand brand, final DrivingAnalysisVariables variables,
			final DrivingAnalysisCdsInterface cds) {
		super(context, brand, variables, cds);
		log.debug("DrivingAnalysis activated.");
	}

	@Override
	public void analyse() {
		// Analysis runs only while the application reports no last driving style; the context must
		// be an AnalyserCarApplication, or the cast throws ClassCastException.
		if (((AnalyserCarApplication) context).getLastDrivingStyle() == null) {
			appendLog(String.format(" Acceleration = %f Braking %f Gear = %f", Double.valueOf(variables.brakeSum),
					Double.valueOf(variables.steeringMax), Double.valueOf(variables.steeringSum)));

			// A speed of 65535 or below zero falls in neither branch, so nothing changes on that
			// pass; a zero speed only resets the three flag timers.
			if ((speed != 65535) && (speed > 0)) {
				// A null timer starts at now, so its first difference is zero and no flag is
				// cleared on the first moving pass.
				if (prevTimeN == null) {
					prevTimeN = now;
				}
				if (prevTimeO == null) {
					prevTimeO = now;
				}
				if (prevTimeP == null) {
					prevTimeP = now;
				}
				// Drop flags are cleared again after 10 seconds
				ContinuousSeconds differenceTimeN = ContinuousSeconds.secondsBetween(prevTimeN, now).abs();
				// Example: a flag set at 100 s is still set at 109.9 s and is cleared at 110 s,
				// unless a new reading set it again and restarted its timer.
				if (differenceTimeN.getSeconds() >= 10.0) {
					variables.decelerationDropped = false;
					// braking is cleared together with decelerationDropped, so the brake value's
					// downward step can fire again after the next drop.
					variables.braking = false;
					prevTimeN = now;
				}
				ContinuousSeconds differenceTimeO = ContinuousSeconds.secondsBetween(prevTimeO, now).abs();
				if (differenceTimeO.getSeconds() >= 10.0) {
					variables.overspeedActive = false;
					prevTimeO = now;
				}
				ContinuousSeconds differenceTimeP = ContinuousSeconds.secondsBetween(prevTimeP, now).abs();
				if (differenceTimeP.getSeconds() >= 10.0) {
					variables.coasting = false;
					prevTimeP = now;
				}

				// Flags are set after the timeout checks, so a reading above its limit in the same
				// pass overrides a clearing and restarts that ten-second window.
				if (lastBrakeEnergy > variables.gearShiftRatio) {
					variables.decelerationDropped = true;
					prevTimeN = now;
				}
				if (lastShiftEnergy > variables.gearSpeedSum) {
					variables.overspeedActive = true;
					prevTimeO = now;
				}
				if (lastAccelEnergy > (variables.gearTorqueSum + variables.gearRpmSum)) {
					variables.coasting = true;
					prevTimeP = now;
				}

				appendLog(String
						.format("bonusfuel_deceleration_dropped: %b \tbonusfuel_gear_dropped: %b \tbf_accel_long_dropped: %b \t",
								Boolean.valueOf(variables.decelerationDropped),
								Boolean.valueOf(variables.overspeedActive), Boolean.valueOf(variables.coasting)));

				// When a queue reports ready, its oldest entry is removed before the new one is
				// added, so it acts as a sliding window; until then it only grows.
				if (variables.speedQueue.isReady()) {
					variables.speedQueue.removeFirst();
				}
				variables.speedQueue.add(variables.gearShiftRatio);
				if (variables.rpmQueue.isReady()) {
					variables.rpmQueue.removeFirst();
				}
				variables.rpmQueue.add(variables.gearSpeedSum);
				if (variables.throttleQueue.isReady()) {
					variables.throttleQueue.removeFirst();
				}
				variables.throttleQueue.add(variables.gearTorqueSum + variables.gearRpmSum);
				if (variables.gearQueue.isReady()) {
					variables.gearQueue.removeFirst();
				}
				// The fourth queue holds fuelCutRatio scaled by the shortDuration constant, and
				// its average is the divisor for all three windows below.
				variables.gearQueue.add(variables.fuelCutRatio * DrivingAnalysisConstants.General.shortDuration.getSeconds());

				double bfWindowBrake;
				double bfWindowGear;
				double bfWindowLong;

				// An empty window averages to zero instead of dividing by a zero count.
				if (variables.speedQueue.count() > 0) {
					bfWindowBrake = variables.speedQueue.sum() / variables.speedQueue.count();
				} else {
					bfWindowBrake = 0;
				}
				if (variables.rpmQueue.count() > 0) {
					bfWindowGear = variables.rpmQueue.sum() / variables.rpmQueue.count();
				} else {
					bfWindowGear = 0;
				}
				if (variables.throttleQueue.count() > 0) {
					bfWindowLong = variables.throttleQueue.sum() / variables.throttleQueue.count();
				} else {
					bfWindowLong = 0;
				}
				appendLog(String.format("bf_window_brake: %f \tbf_window_gear: %f \tbf_window_long: %f \t",
						Double.valueOf(bfWindowBrake), Double.valueOf(bfWindowGear), Double.valueOf(bfWindowLong)));

				if (variables.gearQueue.count() > 0) {
					double efficiency = variables.gearQueue.sum() / variables.gearQueue.count();

					// A zero divisor returns before any rating or star changes, while the flags,
					// timers and queues updated above keep their new state.
					if (efficiency == 0) {
						// Division by zero
						return;
					}

					// Example: window averages 3.0, 1.0 and 0 with efficiency 2.0 give 2.5, 1.5
					// and 1.0, so an all-zero window maps to 1.0.
					double effDrivingBrake = (bfWindowBrake / efficiency) + 1;
					double effDrivingGear = (bfWindowGear / efficiency) + 1;
					double effDrivingLong = (bfWindowLong / efficiency) + 1;

					appendLog(String.format(
							"eff_driving_brake: %f \teff_driving_gear: %f \teff_driving_long: %f \t",
							Double.valueOf(effDrivingBrake), Double.valueOf(effDrivingGear),
							Double.valueOf(effDrivingLong)));

					double interpolatedB = ConversionHelper.interpolateLoadB(effDrivingBrake);
					double interpolatedA = ConversionHelper.interpolateLoadA(effDrivingGear);
					double interpolatedC = ConversionHelper.interpolateLoadC(effDrivingLong);

					final ContinuousSeconds actualRpmDuration;

					// The driven time is the stored rpmDuration plus, when lastRpmTime is set, the
					// time since then, so a span still running counts too.
					if (variables.lastRpmTime != null) {
						actualRpmDuration = variables.rpmDuration
								.plus(ContinuousSeconds.secondsBetween(variables.lastRpmTime, now).abs());
					} else {
						actualRpmDuration = variables.rpmDuration;
					}

					// Ratios are scaled down until the ramp-up duration has been driven
					double timeSinceLastSpeed;

					// Example: having driven half the ramp-up duration gives a factor of 0.5, so
					// an interpolated 4.0 becomes 2.0 before rounding; from the full duration on
					// the factor stays 1.0.
					if (actualRpmDuration.isLessThan(DrivingAnalysisConstants.General.rampUpDuration)) {
						timeSinceLastSpeed = actualRpmDuration.getSeconds()
								/ DrivingAnalysisConstants.General.rampUpDuration.getSeconds();
					} else {
						timeSinceLastSpeed = 1.0;
					}

					double ratioA = interpolatedA * timeSinceLastSpeed;
					double ratioC = interpolatedC * timeSinceLastSpeed;

					double ratioB = ConversionHelper.roundToHalfStep(interpolatedB * timeSinceLastSpeed);
					ratioA = ConversionHelper.roundToHalfStep(ratioA);
					ratioC = ConversionHelper.roundToHalfStep(ratioC);

					appendLog(String.format("ratio_brake: %f \tratio_gear: %f \tratio_long: %f \t",
							Double.valueOf(ratioB), Double.valueOf(ratioA), Double.valueOf(ratioC)));

					double tempBrakeSum = ratioB;
					// When the brake value is higher than the stored one, braking is cleared.
					// Without a drop flag the stored value rises by 0.5 only once the Q timer has
					// run 8 s, and a first pass just starts that timer. Example: stored 3.0 and
					// new 4.0 give 3.5 eight seconds later, and the timer is cleared for the next
					// step.
					if (tempBrakeSum > variables.steeringMax) {
						variables.braking = false;
						if (!variables.decelerationDropped) {
							// A higher value only raises the bar by half a step after 8 seconds
							if (prevTimeQ == null) {
								prevTimeQ = now;
								tempBrakeSum = variables.steeringMax;
							} else {
								ContinuousSeconds difference = ContinuousSeconds.secondsBetween(prevTimeQ, now).abs();
								if (difference.getSeconds() >= 8.0) {
									tempBrakeSum = variables.steeringMax + 0.5;
									prevTimeQ = null;
								} else {
									tempBrakeSum = variables.steeringMax;
								}
							}
						} else {
							tempBrakeSum = variables.steeringMax;
						}

					} else if (tempBrakeSum < variables.steeringMax) {
						// When the brake value is lower, it drops only on the first pass after a
						// deceleration drop while braking is still false; braking then holds the
						// value until the ten-second clear. Example with stored 3.0: a new 2.7
						// gives 2.5, and a new 2.0 gives 2.0. Below a stored 1.0, a value more
						// than 0.5 lower gives 0.
						if ((variables.decelerationDropped) && !variables.braking) {
							variables.braking = true;
							if (tempBrakeSum >= variables.steeringMax - 0.5) {
								tempBrakeSum = variables.steeringMax - 0.5;
							} else if (variables.steeringMax >= 1.0) {
								tempBrakeSum = variables.steeringMax - 1.0;
							} else {
								tempBrakeSum = 0;
							}
						} else {
							tempBrakeSum = variables.steeringMax;
						}
						// Any result that is not higher clears the Q timer, so an upward move
						// needs 8 uninterrupted seconds of higher values.
						prevTimeQ = null;
					} else {
						prevTimeQ = null;
					}

					double tempSteeringSum = ratioA;
					// The gear value follows the same rising rule, with overspeedActive in place
					// of the drop flag and timer R; a higher value also clears the S timer.
					if (tempSteeringSum > variables.steeringSum) {
						if (!variables.overspeedActive) {
							// A higher value only raises the bar by half a step after 8 seconds
							if (prevTimeR == null) {
								prevTimeR = now;
								tempSteeringSum = variables.steeringSum;
							} else {
								ContinuousSeconds difference = ContinuousSeconds.secondsBetween(prevTimeR, now).abs();
								if (difference.getSeconds() >= 8.0) {
									tempSteeringSum = variables.steeringSum + 0.5;
									prevTimeR = null;
								} else {
									tempSteeringSum = variables.steeringSum;
								}
							}
						} else {
							tempSteeringSum = variables.steeringSum;
						}
						prevTimeS = null;
					} else if (tempSteeringSum < variables.steeringSum) {
						// A lower value only lowers the bar after 5 seconds
						if (prevTimeS == null) {
							prevTimeS = now;
							tempSteeringSum = variables.steeringSum;
						} else {
							ContinuousSeconds difference = ContinuousSeconds.secondsBetween(prevTimeS, now).abs();
							// After 5 s the value drops by 0.5 only while overspeedActive is set;
							// otherwise it holds and the S timer keeps running, so the drop
							// happens on the first later pass with the flag set.
							if (difference.getSeconds() >= 5.0) {
								if (variables.overspeedActive) {
									tempSteeringSum = variables.steeringSum - 0.5;
									prevTimeS = null;
								} else {
									tempSteeringSum = variables.steeringSum;
								}
							} else {
								tempSteeringSum = variables.steeringSum;
							}
						}
						// A lower value clears the R timer, so the rising and falling waits never
						// run at the same time.
						prevTimeR = null;
					} else {
						prevTimeR = null;
						prevTimeS = null;
					}

					double tempBrakeMax = ratioC;
					// The long value uses the same rules as the gear value, with coasting as the
					// flag and timers T and U. Example: stored 2.0, with lower values for 5 s
					// while coasting, gives 1.5.
					if (tempBrakeMax > variables.brakeSum) {
						if (!variables.coasting) {
							// A higher value only raises the bar by half a step after 8 seconds
							if (prevTimeT == null) {
								prevTimeT = now;
								tempBrakeMax = variables.brakeSum;
							} else {
								ContinuousSeconds difference = ContinuousSeconds.secondsBetween(prevTimeT, now).abs();
								if (difference.getSeconds() >= 8.0) {
									tempBrakeMax = variables.brakeSum + 0.5;
									prevTimeT = null;
								} else {
									tempBrakeMax = variables.brakeSum;
								}
							}
						} else {
							tempBrakeMax = variables.brakeSum;
						}
						prevTimeU = null;
					} else if (tempBrakeMax < variables.brakeSum) {
						// A lower value only lowers the bar after 5 seconds
						if (prevTimeU == null) {
							prevTimeU = now;
							tempBrakeMax = variables.brakeSum;
						} else {
							ContinuousSeconds difference = ContinuousSeconds.secondsBetween(prevTimeU, now).abs();
							if (difference.getSeconds() >= 5.0) {
								if (variables.coasting) {
									tempBrakeMax = variables.brakeSum - 0.5;
									prevTimeU = null;
								} else {
									tempBrakeMax = variables.brakeSum;
								}
							} else {
								tempBrakeMax = variables.brakeSum;
							}
						}
						prevTimeT = null;
					} else {
						prevTimeT = null;
						prevTimeU = null;
					}

					// The three stored ratings are written only here, so all three decisions above
					// compared against the old values.
					variables.steeringMax = tempBrakeSum;
					variables.steeringSum = tempSteeringSum;
					variables.brakeSum = tempBrakeMax;

					// The last argument tells calculateStars whether the excluding-shifting
					// category is selected.
					double acceleration = StarHelper.calculateStars(tempBrakeMax, tempBrakeSum, tempSteeringSum,
							(variables.categories == Categories.EXCLUDING_SHIFITING));
					if (prevTimeV == null) {
						prevTimeV = now;
					}
					// The star rating moves by at most one step every 2 seconds
					ContinuousSeconds difference = ContinuousSeconds.secondsBetween(prevTimeV, now).abs();
					// Example: stored stars 3.0 and a computed 5.0 give 4.0 once 2 s have passed,
					// and the V timer restarts; before that, 3.0 is kept. Because V is set to now
					// when null, the first pass always holds.
					if (difference.getSeconds() >= 2.0) {
						if (acceleration > variables.brakeMax) {
							acceleration = variables.brakeMax + 1.0;
						} else if (acceleration < variables.brakeMax) {
							acceleration = variables.brakeMax - 1.0;
						}
						prevTimeV = now;
					} else {
						acceleration = variables.brakeMax;
					}

					variables.brakeMax = acceleration;

					// Without Shiftting light
					if (variables.categories == Categories.EXCLUDING_SHIFITING) {
						appendLog(String.format(
								"ratio_b: %f \tratio_l: %f \tratio_character2: %f \t",
								Double.valueOf(variables.steeringMax),
								Double.valueOf(variables.brakeSum), Double.valueOf(variables.brakeMax)));
					}
					// With Shiftting light
					if (variables.categories == Categories.INCLUDING_SHIFTING) {
						appendLog(String
								.format("ratio_b: %f \tratio_g: %f \tratio_l: %f \tratio_character2: %f \t",
										Double.valueOf(variables.steeringMax), Double.valueOf(variables.steeringSum),
										Double.valueOf(variables.brakeSum), Double.valueOf(variables.brakeMax)));
					}
				}
			} else if (speed == 0) {
				// Standing still restarts the three flag timers, so a flag set while moving clears
				// only after 10 s of renewed driving; the flags themselves are left as they are.
				prevTimeN = null;
				prevTimeO = null;
				prevTimeP = null;
			}
		}
	}
}

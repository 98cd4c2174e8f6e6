/*
 * Holds the mutable per-trip state of a driving analysis: enum states, counters, sums, ratios,
 * timestamps and ContinuousSeconds durations, all package-private so other classes in this package
 * can read and update them. The constructor sets fixed defaults, calls resetState to zero the trip
 * state, and only then arms the wiper timer, because resetState cancels pending timer messages.
 * updateEngine classifies the engine from fuel type, gearbox and torqueNm, and determineHera maps
 * engine, vehicle type and gearbox to heraThreshold. Otto event handlers change fuelThreshold and
 * categories and arm or cancel two Handler timers that set dscTimedOut and wiperTimedOut.
 */
package com.sysalio.connected.analyser.business.analysis;

import android.os.Handler;
import android.os.Message;

import com.sysalio.connected.analyser.event.CategoriesEvent;
import com.sysalio.connected.analyser.event.DetermineHeraEvent;
import com.sysalio.connected.analyser.event.DscEvent;
import com.sysalio.connected.analyser.event.FuelEvent;
import com.sysalio.connected.analyser.event.WindshieldWiperEvent;
import com.sysalio.connected.analyser.util.Categories;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.Queue;
import com.sysalio.connected.car.data.ControlWindshieldWiper;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.internal.util.Logger;
import com.squareup.otto.Subscribe;

public class DrivingAnalysisVariables {

	private static final Logger LOG = Logger.getLogger("connected.analyser");

	/**
	 * Message.what code for the DSC timer; the handler callback switches on it, so it must differ
	 * from WIPER_MESSAGE.
	 */
	private static final int DSC_MESSAGE = 0;

	/**
	 * Message.what code for the wiper timer, also used with hasMessages and removeMessages to test
	 * for or cancel a pending countdown.
	 */
	private static final int WIPER_MESSAGE = 1;

	enum GearShiftingState {
		APPROPRIATE_GEAR,
		WRONG_GEAR,
		WRONG_GEAR2,
		STORE_EVENT;
	}

	/**
	 * Chosen by updateEngine from fuel type, gearbox and torque; determineHera branches on it to
	 * pick heraThreshold.
	 */
	enum Engine {
		ONE_55KW,
		ONE_72KW,
		COOPER,
		COOPER_S,
		ONE_D,
		COOPER_D,
		COOPER_SD,
		SPEC_DON;
	}

	enum DecelerationState {
		NO_DECELERATION,
		DECELERATION_TERMINATED,
		DECELERATION;
	}

	enum AccelerationState {
		NO_ACCELERATION,
		ACCELERATION,
		ACCELERATION_TERMINATED;
	}

	enum VelocityState {
		APPROPRIATE_SPEED,
		TOO_FAST;
	}

	enum WindowState {
		OPEN,
		CLOSED;
	}

	enum SunroofState {
		OPEN,
		CLOSED;
	}

	enum TargetTempState {
		LOW,
		NORM;
	}

	enum AcNoRainState {
		AC_ON_NO_RAIN,
		AC_OFF_NO_RAIN;
	}

	enum AcWindowOpenState {
		AC_NOT_NECESSARY,
		AC_OFF,
		AC_WINDOW_CLOSED,
		AC_SUNROOF_CLOSED,
		AC_OK;
	}

	enum AcRecirculationState {
		AC_RECIRC_ON,
		AC_RECIRC_OFF,
		AC_RECIRC_OK;
	}

	enum RearWindowHeaterState {
		ON,
		OFF;
	}

	enum SeatHeatingState {
		ON,
		OFF;
	}

	enum ConstantDrivingState {
		CONSTANT_DRIVING,
		NO_CONSTANT_DRIVING;
	}

	ConstantDrivingState constantDrivingState;

	boolean constantDrivingFlag;

	boolean constantDrivingActive;

	double constantDrivingSpeed;

	int constantDrivingCount;

	SeatHeatingState seatHeatingState;

	DateTime seatHeatingTime;

	int seatHeatingCount;

	double seatHeatingRatio;
	double seatHeatingPeak;

	RearWindowHeaterState rearWindowHeaterState;

	DateTime rearHeaterTime;

	int rearHeaterCount;

	double rearHeaterRatio;

	AcRecirculationState acRecirculationState;

	DateTime acRecircTime;

	int acRecircCount;

	double acRecircRatio;

	boolean acRecircActive;

	AcWindowOpenState acWindowOpenState;

	int acWindowCount;

	double acWindowRatio;

	DateTime acWindowTime;

	boolean acWindowClosed;

	boolean acSunroofAlarm;

	boolean acWindowAlarm;

	AcNoRainState acNoRainState;

	int acNoRainCount;

	double acNoRainRatio;

	DateTime acNoRainTime;

	boolean acNoRainActive;

	/**
	 * Built with the Handler(Callback) constructor, so it is bound to the Looper of the thread
	 * that creates this object, and the callback setting the timeout flags runs on that thread.
	 */
	private final Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {

			// Returning false for an unknown what lets the Handler fall through to its own
			// handleMessage, as Handler.Callback specifies.
			boolean retVal = true;

			switch (message.what) {
			case DSC_MESSAGE:
				// Reached only when a DSC countdown was not cancelled within its 3000 ms delay;
				// onDscChanged clears it again.
				dscTimedOut = true;
				break;

			case WIPER_MESSAGE:
				// Reached only after 900000 ms without a LEVEL_1 or LEVEL_2 wiper event cancelling
				// the countdown.
				wiperTimedOut = true;
				break;

			default:
				retVal = false;
				break;
			}

			return retVal;
		}
	});

	/**
	 * Supplies vehicleType, gearboxType and fuelType; determineHera and updateEngine read it and
	 * tolerate nulls in it.
	 */
	private final DrivingAnalysisCdsInterface cdsInterface;

	double acPower;

	boolean acOn;

	boolean acRainActive;

	int acStateCount;

	/**
	 * Set once in the constructor; resetState does not touch it, so it keeps the construction time
	 * across resets.
	 */
	DateTime startTime;

	DateTime acStartTime;

	int rainCounter;

	double lastSpeed;
	long lastSpeedTime;

	VelocityState velocityState;

	DateTime velocityTime;

	int velocityCounter;

	double fuelAverage;
	double throttleAverage;
	double brakeAverage;
	double coastingAverage;
	double steeringAverage;
	double accelAverage;

	/**
	 * Replaced by resetState with a fresh three-slot array whose slots all start at 0xFFFF.
	 */
	int[] speedReadings;

	/**
	 * Starts at -1, which is not a valid index into speedReadings.
	 */
	int readingIndex;

	boolean dscActive;

	boolean clutchPressed;

	/**
	 * True once DSC has been reported active continuously for 3000 ms; see onDscChanged.
	 */
	boolean dscTimedOut;

	/**
	 * Set per fuel type by onFuelChanged; the constructor value equals the one used for both
	 * petrol types, so petrol behaviour holds before any FuelEvent arrives.
	 */
	int fuelThreshold;
	/**
	 * Replaced wholesale by each CategoriesEvent; resetState leaves it as is.
	 */
	Categories categories;

	AccelerationState accelerationState;

	boolean accelerating;

	boolean braking;

	boolean coasting;

	int accelerationCounter;

	ContinuousSeconds accelerationDuration;

	int decelerationCounter;

	boolean overspeed;

	double overspeedValue;

	boolean overspeedActive;

	int windowCounter;
	int sunroofCounter;

	double ambientTempSum;
	double ambientTempMax;
	double ambientTempMin;

	int acCounter;

	int recircCounter;

	double tempAverage;

	int tempCounter;

	double windowOpenRatio;

	boolean windowOpen;

	boolean sunroofOpen;

	boolean windowAlarm;

	double windowTemp;

	/**
	 * Kept across resetState; updateEngine compares against it so determineHera runs only on a
	 * change.
	 */
	Engine engine;

	ContinuousSeconds windowDuration;
	ContinuousSeconds threshold60Seconds;
	ContinuousSeconds threshold50Seconds;

	DateTime windowOpenTime;

	GearShiftingState gearShiftingState;

	DateTime gearShiftTime;

	int gearShiftCount;

	double gearShiftRatio;
	double gearSpeedSum;
	double gearTorqueSum;
	double gearRpmSum;

	Queue speedQueue;
	Queue rpmQueue;
	Queue throttleQueue;
	Queue gearQueue;

	double steeringSum;
	double steeringMax;
	double brakeSum;
	double brakeMax;

	/**
	 * The initial value 0xFFFFF800 is a negative int, so until it is replaced it is below every
	 * torque bound in updateEngine, e.g. a manual petrol gearbox would classify as ONE_55KW.
	 */
	int torqueNm;

	/**
	 * resetState sets this to 0xFF, and lastRpm to 0xFFFF, rather than 0.
	 */
	int lastGear;

	DateTime gearChangeTime;

	int gearChangeCount;

	double rpmSum;
	double rpmMax;

	boolean rpmHigh;

	DecelerationState decelerationState;

	int decelerationStep;

	boolean decelerationFlag;

	double decelerationRate;
	double decelerationPeak;

	int shiftUpCount;
	int shiftDownCount;

	/**
	 * These durations are created only in the constructor; resetState never reassigns them, so
	 * they survive trip resets.
	 */
	ContinuousSeconds threshold300Seconds;
	ContinuousSeconds threshold180Seconds;
	ContinuousSeconds threshold300SecondsAlt;
	ContinuousSeconds threshold180SecondsAlt;
	ContinuousSeconds threshold300SecondsB;
	ContinuousSeconds threshold420Seconds;
	ContinuousSeconds threshold600Seconds;

	ContinuousSeconds idleDuration;

	/**
	 * Starts at 5.0 in the constructor and is changed only by determineHera; combinations that log
	 * a warning leave the previous value in place.
	 */
	double heraThreshold;

	int seatCounter;
	int heaterCounter;
	double seatTempSum;
	double seatTempMax;
	ContinuousSeconds seatHeatingDuration;
	boolean seatHeatingOn;

	double heaterTemp;
	double heaterTempMax;
	ContinuousSeconds heaterDuration;
	DateTime heaterStartTime;
	int heaterCountValue;

	ContinuousSeconds constantDrivingDuration;

	ContinuousSeconds cruiseDuration;

	/**
	 * resetState sets both cruise flags to true, unlike the other flags it clears to false.
	 */
	boolean cruiseActive;
	boolean cruiseEnabled;

	WindowState windowState;

	int windowStateCount;
	DateTime windowStateTime;
	double windowStateRatio;

	SunroofState sunroofState;
	DateTime sunroofTime;
	int sunroofCountValue;
	double sunroofRatio;
	double sunroofAngle;

	TargetTempState targetTempState;
	int targetTempCount;
	DateTime targetTempTime;

	int rainCount;
	double rainAmount;

	/**
	 * True after 900000 ms with no LEVEL_1 or LEVEL_2 wiper event; reset by those events or by
	 * resetState.
	 */
	boolean wiperTimedOut;

	ContinuousSeconds speedDuration;

	int lastRpm;
	DateTime lastRpmTime;
	ContinuousSeconds rpmDuration;

	boolean fuelCut;
	int fuelCutCount;
	ContinuousSeconds fuelCutDuration;
	double fuelCutRatio;
	double fuelCutPeak;
	DateTime fuelCutTime;
	int fuelCutSamples;

	boolean hasDriven;
	double interpolatedSpeedA;
	double interpolatedSpeedB;
	double speedRatio;
	double speedDelta;
	double accelRatio;
	double accelerationBonusFuel;
	DateTime accelerationStartTime;
	int accelerationStartMileage;
	double decelerationBonusFuel;
	DateTime decelerationStartTime;
	int decelerationStartMileage;
	boolean decelerationDropped;
	boolean engineOverrun;
	double upshiftBonusFuel;
	int targetTempMileage;

	/**
	 * Order matters: fixed defaults first, then resetState, then the wiper timer; calling
	 * startWiperTimer before resetState would have its message removed immediately.
	 */
	DrivingAnalysisVariables(final DrivingAnalysisCdsInterface cdsInterface) {

		startTime = DateTime.now();

		fuelThreshold = 31903200;

		categories = Categories.EXCLUDING_SHIFITING;

		// Must be set before any updateEngine call; see the field comment for how this value
		// classifies.
		torqueNm = 0xFFFFF800;

		// Because the start value is COOPER, an updateEngine result of COOPER counts as no change
		// and determineHera is not called, leaving heraThreshold at its 5.0 default.
		engine = Engine.COOPER;

		heraThreshold = 5.0;

		// All threshold durations are fixed here and are not recreated by resetState.
		threshold60Seconds = ContinuousSeconds.seconds(60);
		threshold50Seconds = ContinuousSeconds.seconds(50);

		threshold300Seconds = ContinuousSeconds.seconds(300);
		threshold180Seconds = ContinuousSeconds.seconds(180);

		threshold300SecondsAlt = ContinuousSeconds.seconds(300);
		threshold180SecondsAlt = ContinuousSeconds.seconds(180);

		threshold300SecondsB = ContinuousSeconds.seconds(300);
		threshold420Seconds = ContinuousSeconds.seconds(420);
		threshold600Seconds = ContinuousSeconds.seconds(600);

		this.cdsInterface = cdsInterface;

		resetState();

		// The wiper countdown starts at construction, so wiperTimedOut becomes true 15 minutes
		// later unless a LEVEL_1 or LEVEL_2 wiper event arrives first.
		startWiperTimer();
	}

	/**
	 * 900000 ms is 15 minutes; callers check hasMessages first where a running countdown must not
	 * be restarted.
	 */
	private void startWiperTimer() {
		final Message wiperMsg = this.handler.obtainMessage(WIPER_MESSAGE);
		this.handler.sendMessageDelayed(wiperMsg, 900000);
	}

	private void determineHera() {

		final VehicleType car = this.cdsInterface.vehicleType;
		final EngineInfo.GearboxType gearbox = this.cdsInterface.gearboxType;

		// Both values must be non-null, since a switch on a null enum throws NullPointerException;
		// if either is null the threshold keeps its previous value.
		if ((car != null) && (gearbox != null)) {
			LOG.debug("determining hera based on engine %s car %s gear %s", this.engine,
					car, gearbox);

			// Three levels: engine, then vehicle type, then gearbox. A car default applies to
			// vehicle types not listed under an engine; a gearbox default only logs and keeps the
			// old threshold.
			switch (this.engine) {
			case ONE_72KW:
				switch (car) {
				case R56:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R57:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R55:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;

				case R60:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				// Vehicle types not listed for this engine get 5.0 regardless of gearbox.
				default:
					this.heraThreshold = 5.0;
					break;
				}
				break;

			case COOPER:
				switch (car) {
				case R56:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R57:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R55:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;

				case R60:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				default:
					this.heraThreshold = 5.0;
					break;
				}
				break;

			case COOPER_S:
				switch (car) {
				case R56:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R57:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R55:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;

				case R60:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.0;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				default:
					this.heraThreshold = 5.0;
					break;
				}
				break;

			case ONE_D:
				switch (car) {
				case R56:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						// For this engine on R56 or R55 an automatic or Steptronic gearbox sets
						// nothing, so heraThreshold stays at whatever it was before.
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					case MANUAL:
						this.heraThreshold = 4.5;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R55:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					case MANUAL:
						this.heraThreshold = 4.5;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;

				// On R60 the diesel tables split 4.5 for automatic or Steptronic against 5.0 for
				// manual; e.g. COOPER_D on R60 with MANUAL gives 5.0, but on R56 it gives 4.5.
				case R60:
					switch (gearbox) {
					case AUTOMATIC: // no break
					case STEPTRONIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				// Vehicle types not listed here, such as R57, fall to 4.5 for every gearbox.
				default:
					this.heraThreshold = 4.5;
					break;
				}
				break;

			case COOPER_D:
				switch (car) {
				case R56:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 4.5;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R57:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 4.5;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R55:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 4.5;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;

				case R60:
					switch (gearbox) {
					case AUTOMATIC: // no break
					case STEPTRONIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				default:
					this.heraThreshold = 4.5;
					break;
				}
				break;

			case COOPER_SD:
				switch (car) {
				case R56:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R57:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R55:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;

				case R60:
					switch (gearbox) {
					case AUTOMATIC: // no break
					case STEPTRONIC:
						this.heraThreshold = 4.5;
						break;
					case MANUAL:
						this.heraThreshold = 5.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				default:
					this.heraThreshold = 5.0;
					break;
				}
				break;

			// Gives the highest values: 5.5 for automatic or Steptronic and 6.0 for manual on R56,
			// R57 and R55.
			case SPEC_DON:
				switch (car) {
				case R56:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.5;
						break;
					case MANUAL:
						this.heraThreshold = 6.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R57:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.5;
						break;
					case MANUAL:
						this.heraThreshold = 6.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;
				case R55:
					switch (gearbox) {
					case STEPTRONIC: // no break
					case AUTOMATIC:
						this.heraThreshold = 5.5;
						break;
					case MANUAL:
						this.heraThreshold = 6.0;
						break;
					default:
						LOG.warn("no hera for this engine/gear/car combination");
						break;
					}
					break;

				// R60 is not listed for SPEC_DON, so it takes this 6.0 default even with an
				// automatic gearbox.
				default:
					this.heraThreshold = 6.0;
					break;
				}
				break;

			// ONE_55KW has no case of its own and lands here, getting 5.0.
			default:
				this.heraThreshold = 5.0;
				break;
			}
		}
	}

	/**
	 * Returns every per-trip field to its start value and cancels both pending timers; engine,
	 * heraThreshold, fuelThreshold, categories, torqueNm, startTime and the threshold durations
	 * are kept.
	 */
	void resetState() {
		this.speedDuration = ContinuousSeconds.ZERO;
		this.lastRpm = 0xFFFF;
		this.lastRpmTime = null;
		this.rpmDuration = ContinuousSeconds.ZERO;
		this.fuelCut = false;
		this.fuelCutCount = 0;
		this.fuelCutDuration = ContinuousSeconds.ZERO;
		this.fuelCutRatio = 0.0;
		this.fuelCutPeak = 0.0;
		this.fuelCutTime = null;
		this.fuelCutSamples = 0;
		this.lastSpeed = 0.0;
		this.lastSpeedTime = 0;
		this.velocityState = VelocityState.APPROPRIATE_SPEED;
		this.velocityTime = null;
		this.velocityCounter = 0;
		this.fuelAverage = 0.0;
		this.throttleAverage = 0.0;
		this.brakeAverage = 0.0;
		this.coastingAverage = 0.0;
		this.steeringAverage = 0.0;
		this.accelAverage = 0.0;
		// A new array is allocated on each reset rather than cleared in place, so references to
		// the old array see no change.
		this.speedReadings = new int[3];

		for (int i = 0; i < this.speedReadings.length; ++i) {
			this.speedReadings[i] = 0xFFFF;
		}

		// Paired with the 0xFFFF-filled array, giving a known start state for the reading slots.
		this.readingIndex = -1;
		this.dscActive = false;
		this.clutchPressed = false;
		this.dscTimedOut = false;
		this.accelerationState = AccelerationState.NO_ACCELERATION;
		this.accelerating = false;
		this.braking = false;
		this.coasting = false;
		this.accelerationCounter = 0;
		this.accelerationDuration = ContinuousSeconds.ZERO;
		this.decelerationCounter = 0;
		this.overspeed = false;
		this.overspeedValue = 0.0;
		this.overspeedActive = false;
		this.gearShiftRatio = 0.0;
		this.gearSpeedSum = 0.0;
		this.gearTorqueSum = 0.0;
		this.gearRpmSum = 0.0;
		this.gearQueue = new Queue();
		this.speedQueue = new Queue();
		this.rpmQueue = new Queue();

		// Unlike the other three queues, this one is built with explicit arguments.
		this.throttleQueue = new Queue(1, 1, 1);
		this.steeringSum = 0.0;
		this.steeringMax = 0.0;
		this.brakeSum = 0.0;
		this.brakeMax = 0.0;
		this.lastGear = 0xFF;
		this.gearChangeTime = null;
		this.gearChangeCount = 0;
		this.rpmSum = 0.0;
		this.rpmMax = 0.0;
		this.rpmHigh = false;
		this.decelerationState = DecelerationState.NO_DECELERATION;
		this.decelerationStep = 0;
		this.decelerationFlag = false;
		this.decelerationRate = 0.0;
		this.decelerationPeak = 0.0;
		this.shiftUpCount = 0;
		this.shiftDownCount = 0;
		this.idleDuration = ContinuousSeconds.ZERO;
		this.windowCounter = 0;
		this.sunroofCounter = 0;
		this.seatCounter = 0;
		this.heaterCounter = 0;
		this.ambientTempSum = 0.0;
		this.ambientTempMax = 0.0;
		this.ambientTempMin = 0.0;
		this.acCounter = 0;
		this.recircCounter = 0;
		this.rainCounter = 0;
		this.tempCounter = 0;
		this.tempAverage = 0.0;
		this.acStartTime = null;
		this.acOn = false;
		this.acPower = 0.0;
		this.acRainActive = false;
		this.acStateCount = 0;
		this.windowOpenTime = null;
		this.windowOpenRatio = 0.0;
		this.windowOpen = false;
		this.sunroofOpen = false;
		this.windowAlarm = false;
		this.windowTemp = 0.0;
		this.windowDuration = ContinuousSeconds.ZERO;
		this.gearShiftingState = GearShiftingState.APPROPRIATE_GEAR;
		this.gearShiftTime = null;
		this.gearShiftCount = 0;
		this.seatTempSum = 0.0;
		this.seatTempMax = 0.0;
		this.seatHeatingDuration = ContinuousSeconds.ZERO;
		this.seatHeatingOn = false;
		this.heaterTemp = 0.0;
		this.heaterTempMax = 0.0;
		this.heaterDuration = ContinuousSeconds.ZERO;
		this.heaterStartTime = null;
		this.heaterCountValue = 0;
		this.constantDrivingDuration = ContinuousSeconds.ZERO;
		this.cruiseDuration = ContinuousSeconds.ZERO;
		this.cruiseActive = true;
		this.cruiseEnabled = true;
		this.windowState = WindowState.CLOSED;
		this.windowStateTime = null;
		this.windowStateCount = 0;
		this.windowStateRatio = 0.0;
		this.sunroofState = SunroofState.CLOSED;
		this.sunroofTime = null;
		this.sunroofCountValue = 0;
		this.sunroofRatio = 0.0;
		this.sunroofAngle = 0.0;
		this.targetTempState = TargetTempState.NORM;
		this.targetTempCount = 0;
		this.targetTempTime = null;
		this.rainCount = 0;
		this.rainAmount = 0.0;
		this.wiperTimedOut = false;
		this.acNoRainState = AcNoRainState.AC_OFF_NO_RAIN;
		this.acNoRainActive = false;
		this.acNoRainTime = null;
		this.acNoRainCount = 0;
		this.acNoRainRatio = 0.0;
		this.acWindowOpenState = AcWindowOpenState.AC_OFF;
		this.acWindowAlarm = false;
		this.acSunroofAlarm = false;
		this.acWindowClosed = false;
		this.acWindowTime = null;
		this.acWindowCount = 0;
		this.acWindowRatio = 0.0;
		// The AC enum states start at different values: AC_RECIRC_ON here, AC_OFF for the window
		// state and AC_OFF_NO_RAIN for the rain state.
		this.acRecirculationState = AcRecirculationState.AC_RECIRC_ON;
		this.acRecircActive = false;
		this.acRecircTime = null;
		this.acRecircCount = 0;
		this.acRecircRatio = 0.0;
		this.rearWindowHeaterState = RearWindowHeaterState.OFF;
		this.rearHeaterTime = null;
		this.rearHeaterCount = 0;
		this.rearHeaterRatio = 0.0;
		this.seatHeatingState = SeatHeatingState.OFF;
		this.seatHeatingTime = null;
		this.seatHeatingCount = 0;
		this.seatHeatingRatio = 0.0;
		this.seatHeatingPeak = 0.0;
		this.constantDrivingState = ConstantDrivingState.NO_CONSTANT_DRIVING;
		this.constantDrivingCount = 0;
		this.constantDrivingActive = false;
		this.constantDrivingFlag = false;
		this.constantDrivingSpeed = 0.0;
		this.hasDriven = false;
		this.interpolatedSpeedA = 0.0;
		this.interpolatedSpeedB = 0.0;
		// The only ratio that resets to 1.0; the others reset to 0.0.
		this.speedRatio = 1.0;
		this.speedDelta = 0.0;
		this.accelRatio = 0.0;
		this.accelerationBonusFuel = 0.0;
		this.accelerationStartTime = null;
		this.accelerationStartMileage = 0;
		this.decelerationBonusFuel = 0.0;
		this.decelerationStartTime = null;
		this.decelerationStartMileage = 0;
		this.decelerationDropped = false;
		this.engineOverrun = false;
		this.upshiftBonusFuel = 0.0;
		this.targetTempMileage = 0;

		// Cancelling here means a later external resetState leaves no wiper countdown running; a
		// new one starts only on the next OFF wiper event.
		this.handler.removeMessages(WIPER_MESSAGE);
		this.handler.removeMessages(DSC_MESSAGE);
	}

	/**
	 * Starts from the current engine and changes it only when fuelType is known; for petrol, a
	 * gearbox that is neither manual nor automatic/Steptronic also leaves it unchanged.
	 */
	void updateEngine() {
		Engine newEngine = this.engine;

		if (this.cdsInterface.fuelType != null) {
			switch (this.cdsInterface.fuelType) {
			case BENZINE_CONVENTIONAL:
				if (this.cdsInterface.gearboxType == EngineInfo.GearboxType.MANUAL) {
					// Manual petrol bounds: above 295 SPEC_DON, 177..295 COOPER_S, 169..176
					// COOPER, 155..168 ONE_72KW, else ONE_55KW; e.g. 170 gives COOPER and 160
					// gives ONE_72KW.
					if (this.torqueNm > 295) {
						newEngine = Engine.SPEC_DON;
					} else if (this.torqueNm > 176) {
						newEngine = Engine.COOPER_S;
					} else if ((this.torqueNm > 168) && (this.torqueNm <= 176)) {
						newEngine = Engine.COOPER;
					} else if ((this.torqueNm > 154) && (this.torqueNm <= 168)) {
						newEngine = Engine.ONE_72KW;
					} else {
						newEngine = Engine.ONE_55KW;
					}
				} else if ((this.cdsInterface.gearboxType == EngineInfo.GearboxType.AUTOMATIC)
						|| (this.cdsInterface.gearboxType == EngineInfo.GearboxType.STEPTRONIC)) {
					// SPEC_DON and ONE_55KW cannot be chosen for automatic or Steptronic; e.g.
					// torque 300 gives COOPER_S and 150 gives ONE_72KW.
					if (this.torqueNm > 176) {
						newEngine = Engine.COOPER_S;
					} else if ((this.torqueNm > 168) && (this.torqueNm <= 176)) {
						newEngine = Engine.COOPER;
					} else {
						newEngine = Engine.ONE_72KW;
					}
				}
				break;

			case BENZINE_DIRECT_INJECTION:
				if (this.cdsInterface.gearboxType == EngineInfo.GearboxType.MANUAL) {
					if (this.torqueNm > 295) {
						newEngine = Engine.SPEC_DON;
					} else if (this.torqueNm > 176) {
						newEngine = Engine.COOPER_S;
					} else if ((this.torqueNm > 168) && (this.torqueNm <= 176)) {
						newEngine = Engine.COOPER;
					} else if ((this.torqueNm > 154) && (this.torqueNm <= 168)) {
						newEngine = Engine.ONE_72KW;
					} else {
						newEngine = Engine.ONE_55KW;
					}
				} else if ((this.cdsInterface.gearboxType == EngineInfo.GearboxType.AUTOMATIC)
						|| (this.cdsInterface.gearboxType == EngineInfo.GearboxType.STEPTRONIC)) {
					if (this.torqueNm > 176) {
						newEngine = Engine.COOPER_S;
					} else if ((this.torqueNm > 168) && (this.torqueNm <= 176)) {
						newEngine = Engine.COOPER;
					} else {
						newEngine = Engine.ONE_72KW;
					}
				}
				break;

			case DIESEL_CONVENTIONAL:
				// Diesel ignores the gearbox: 297 gives COOPER_D and 298 gives COOPER_SD, while
				// 236 or less gives ONE_D.
				if (this.torqueNm > 297) {
					newEngine = Engine.COOPER_SD;
				} else if ((this.torqueNm > 236) && (this.torqueNm <= 297)) {
					newEngine = Engine.COOPER_D;
				} else {
					newEngine = Engine.ONE_D;
				}
				break;

			case DIESEL_DIRECT_INJECTION:
				if (this.torqueNm > 297) {
					newEngine = Engine.COOPER_SD;
				} else if ((this.torqueNm > 236) && (this.torqueNm <= 297)) {
					newEngine = Engine.COOPER_D;
				} else {
					newEngine = Engine.ONE_D;
				}
				break;

			// Other fuel types leave newEngine equal to the current engine, so nothing changes.
			default:
				break;
			}
		}

		// determineHera runs only on an actual change; a new vehicle type or gearbox with the same
		// engine needs a DetermineHeraEvent to refresh the threshold.
		if (this.engine != newEngine) {
			this.engine = newEngine;
			LOG.debug("found engine: %s", this.engine);
			determineHera();
		}
	}

	/**
	 * Lets other code force a recomputation of heraThreshold from the current engine, vehicle type
	 * and gearbox without changing the engine.
	 */
	@Subscribe
	public void onDetermineHera(final DetermineHeraEvent event) {
		LOG.debug("Received DetermineHeraEvent");
		determineHera();
	}

	@Subscribe
	public void onDscChanged(final DscEvent event) {
		LOG.debug("Received DscEvent: %s", event);

		if (event.isDscActive()) {
			// Repeated active events do not restart the 3000 ms countdown, so the flag fires 3 s
			// after the first active report, not the last.
			if (!this.handler.hasMessages(DSC_MESSAGE)) {
				final Message msg = this.handler.obtainMessage(DSC_MESSAGE);
				this.handler.sendMessageDelayed(msg, 3000);
			}
		} else {
			// An inactive report both cancels a pending countdown and clears a flag that has
			// already fired.
			this.handler.removeMessages(DSC_MESSAGE);
			this.dscTimedOut = false;
		}
	}

	@Subscribe
	public void onFuelChanged(final FuelEvent event) {
		LOG.debug("Received FuelEvent: %s", event);

		// The diesel types share one value and the petrol types another; fuel types not listed
		// keep the current threshold.
		switch (event.getFuelType()) {
		case DIESEL_CONVENTIONAL:
			this.fuelThreshold = 35275000;
			break;
		case DIESEL_DIRECT_INJECTION:
			this.fuelThreshold = 35275000;
			break;
		case BENZINE_CONVENTIONAL:
			this.fuelThreshold = 31903200;
			break;
		case BENZINE_DIRECT_INJECTION:
			this.fuelThreshold = 31903200;
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onNumberOfDisplayedCategoriesChanged(
			final CategoriesEvent event) {
		LOG.debug("Received CategoriesEvent: %s", event);
		// No check is made on the event value; it replaces the previous categories as given.
		this.categories = event.getCategories();
	}

	@Subscribe
	public void onWindshieldWiperChanged(final WindshieldWiperEvent event) {
		LOG.debug("Received WindshieldWiperEvent: %s", event);
		final ControlWindshieldWiper windshieldWiper = event
				.getWindshieldWiper();
		LOG.debug("wiper state received: %s", windshieldWiper);

		// An OFF event while a countdown is pending does nothing, so the 15 minutes still run from
		// the earlier start; after a timeout it starts a new countdown but leaves wiperTimedOut
		// true.
		if ((windshieldWiper == ControlWindshieldWiper.OFF)
				&& !this.handler.hasMessages(WIPER_MESSAGE)) {

			startWiperTimer();
		} else if ((windshieldWiper == ControlWindshieldWiper.LEVEL_1)
				|| (windshieldWiper == ControlWindshieldWiper.LEVEL_2)) {
			// Any other wiper state, neither OFF nor LEVEL_1 or LEVEL_2, leaves both the flag and
			// the timer untouched.
			this.wiperTimedOut = false;
			this.handler.removeMessages(WIPER_MESSAGE);
		}
	}

}

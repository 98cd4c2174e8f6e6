/*
 * Receives car data callbacks and keeps the latest value of each signal in package-private fields,
 * most of them volatile so that each write is visible to other threads. Handlers ignore null input
 * and, for several signals, invalid or unchanged values. Some handlers derive values: speed
 * updates give acceleration and driven distance, odometer changes anchor that distance,
 * consumption readings are summed across counter wraps, and clutch presses are timed. Changes to
 * start-stop, DSC, wiper, vehicle mode, vehicle type, fuel type and shift indicator are posted as
 * events on the application bus, and every eco tip is posted.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.analyser.business.cds.DrivingAnalysisListener;
import com.sysalio.connected.analyser.event.DetermineHeraEvent;
import com.sysalio.connected.analyser.event.DscEvent;
import com.sysalio.connected.analyser.event.EcoTipEvent;
import com.sysalio.connected.analyser.event.FuelEvent;
import com.sysalio.connected.analyser.event.MsaEvent;
import com.sysalio.connected.analyser.event.VehicleModeEvent;
import com.sysalio.connected.analyser.event.WindshieldWiperEvent;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.car.data.ClimateAcCompressor;
import com.sysalio.connected.car.data.ClimateAcFunctions;
import com.sysalio.connected.car.data.ClimateAcSystemTemperatures;
import com.sysalio.connected.car.data.ClimateSeatHeater;
import com.sysalio.connected.car.data.ClimateSettings;
import com.sysalio.connected.car.data.ControlStartStop;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.ControlWindow;
import com.sysalio.connected.car.data.ControlWindowDefroster;
import com.sysalio.connected.car.data.ControlWindshieldWiper;
import com.sysalio.connected.car.data.DrivingAcceleratorPedal;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingBrakeContact;
import com.sysalio.connected.car.data.DrivingClutchPedal;
import com.sysalio.connected.car.data.DrivingDsc;
import com.sysalio.connected.car.data.DrivingECORangeWon;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.DrivingShiftIndicator;
import com.sysalio.connected.car.data.DrivingSteeringWheel;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineConsumption;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.EngineRpmSpeed;
import com.sysalio.connected.car.data.EngineTorque;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorInsideTemperature;
import com.sysalio.connected.car.data.SensorOutsideTemperature;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;

class DrivingAnalysisCdsInterface implements DrivingAnalysisListener {

	volatile boolean startStopActive;
	volatile boolean windowDefrosterOn;
	volatile boolean driverSeatHeaterOn;
	volatile boolean passengerSeatHeaterOn;
	volatile ControlSunroof.SunroofStatus sunroofStatus;
	volatile DateTime clutchPressedSince;

	volatile boolean frontLeftWindowOpen;
	volatile boolean frontRightWindowOpen;
	volatile boolean rearLeftWindowOpen;
	volatile boolean rearRightWindowOpen;

	volatile boolean shiftIndicatorReceived;
	volatile boolean acCompressorOn;
	volatile boolean climateSettingOn;

	volatile boolean brakePressed;
	volatile boolean clutchPressed;
	volatile boolean dscActive;

	volatile double ecoRange;

	volatile EngineInfo.FuelType fuelType;
	volatile EngineInfo.GearboxType gearboxType;
	volatile long totalConsumption;
	/**
	 * odometerAtReset and distanceBeforeReset are set once, on the first odometer change after
	 * some distance was driven. distanceDriven counts kilometres from speed since the latest
	 * odometer change, if speed is in km/h.
	 */
	volatile double odometerAtReset;
	volatile double distanceDriven;
	volatile double distanceBeforeReset;

	/**
	 * These fields keep their start values until the first matching callback overwrites them.
	 */
	volatile int acceleratorPedalPosition = 255;
	volatile int actualSpeed = 65535;

	volatile int engineRpm = 65535;
	volatile int fuelRange = 4095;
	volatile int insideTemperature = 255;
	volatile int fuelLevel = 255;
	/**
	 * 65535 here means no reading yet: the first consumption callback stores its value without
	 * adding to totalConsumption.
	 */
	volatile int lastConsumptionRaw = 65535;
	volatile int odometerValue = 16777215;
	volatile int steeringWheelAngle = -32768;
	volatile int sunroofPosition = 255;
	volatile int climateSetting = 255;
	volatile int acSystemTemperature = 255;
	volatile int engineTorque = -2048;

	volatile int windowPosition = 127;
	volatile int rearLeftWindowPosition = 127;
	/**
	 * This field is private and not volatile, unlike the signal fields; only the wiper handler
	 * reads and writes it.
	 */
	private ControlWindshieldWiper windshieldWiperState = ControlWindshieldWiper.OFF;

	volatile Unit.Distance distanceUnit = VehicleUnits.DEFAULT.distance;

	volatile VehicleType vehicleType = VehicleType.INVALID;
	volatile VehicleCountry vehicleCountry = VehicleCountry.INVALID;

	volatile DrivingGear drivingGear = DrivingGear.INVALID;
	volatile DrivingEcoTip ecoTip = DrivingEcoTip.INVALID;
	volatile DrivingShiftIndicator shiftIndicator = DrivingShiftIndicator.INVALID;
	volatile DrivingVehicleMode vehicleMode = DrivingVehicleMode.INVALID;

	volatile ClimateAcFunctions.RecirculationStatus recirculationStatus = ClimateAcFunctions.RecirculationStatus.INVALID;

	volatile double outsideTemperature = 255;
	volatile ContinuousSeconds clutchDuration = ContinuousSeconds.ZERO;

	private static final Logger L = Logger.getLogger("connected.analyser");
	/**
	 * Time of the last speed sample used for acceleration; it stays null until the first accepted
	 * speed callback.
	 */
	private DateTime lastSpeedTime;
	/**
	 * Last computed acceleration, in metres per second squared if speed is in km/h; it is read
	 * through getCurrentAcceleration.
	 */
	private double acceleration;

	/**
	 * Before any odometer change this is just distanceDriven. After one, the odometer advance
	 * since the anchor is added to the distance saved then and the distance since the latest
	 * change. Example: 1.5 saved, anchor 1000, odometer now 1002 and 0.2 driven since give 3.7.
	 */
	double getTotalDistance() {
		if (this.odometerAtReset > 0.0D) {
			return this.distanceDriven + this.distanceBeforeReset + this.odometerValue - this.odometerAtReset;
		}
		return this.distanceDriven;
	}

	@Override
	public void onClimateAcCompressorChanged(ClimateAcCompressor value) {
		if ((value != null) && (value.enabled != null)) {
			this.acCompressorOn = value.enabled.booleanValue();
		}
	}

	@Override
	public void onClimateAcFunctionsChanged(ClimateAcFunctions value) {
		if ((value != null) && (value.recirculation != null)
				&& (value.recirculation != ClimateAcFunctions.RecirculationStatus.INVALID)) {
			this.recirculationStatus = value.recirculation;
		}
	}

	@Override
	public void onClimateAcSystemTemperaturesChanged(ClimateAcSystemTemperatures value) {
		if (value != null) {
			// Only the evaporator temperature is kept.
			this.acSystemTemperature = value.evaporatorTemperature;
		}
	}

	@Override
	public void onClimateSeatHeaterChanged(ClimateSeatHeater value) {
		if ((value != null) && (value.enabled != null)) {
			this.driverSeatHeaterOn = value.enabled.booleanValue();
		}
	}

	@Override
	public void onClimateSettingsChanged(ClimateSettings value) {
		if (value != null) {
			if (value.program != null) {
				this.climateSettingOn = value.program.booleanValue();
			}
			// temperature is cast to int, so any fractional part is dropped, and it is stored even
			// when program is null.
			this.climateSetting = ((int) value.temperature);
		}
	}

	@Override
	public void onControlStartStopChanged(ControlStartStop value) {
		if ((value != null) && (value.msaActive != null)) {
			// An MsaEvent is posted only on a change.
			boolean newValue = value.msaActive.booleanValue();
			if (newValue != this.startStopActive) {
				this.startStopActive = newValue;
				AnalyserCarApplication.BUS.post(new MsaEvent(newValue));
			}
		}
	}

	@Override
	public void onControlSunroofChanged(ControlSunroof value) {
		if (value != null) {
			if (value.status != null) {
				this.sunroofStatus = value.status;
			}
			// The open position is copied even when status is null.
			this.sunroofPosition = value.openPosition;
		}
	}

	@Override
	public void onControlWindowChanged(ControlWindow value) {
		if (value == null) {
			return;
		}

		if (value.open != null) {
			// This handler drives the front-left open flag and windowPosition, and the position is
			// copied even when open is null.
			frontLeftWindowOpen = value.open;
		}

		windowPosition = value.position;
	}

	@Override
	public void onControlWindowDefrosterChanged(ControlWindowDefroster value) {
		if ((value != null) && (value.enabled != null)) {
			this.windowDefrosterOn = value.enabled.booleanValue();
		}
	}

	@Override
	public void onControlWindshieldWiperChanged(ControlWindshieldWiper value) {
		// Only a real change to a valid state posts an event; INVALID never replaces the stored
		// state.
		if ((value != null) && (value != windshieldWiperState) && (value != ControlWindshieldWiper.INVALID)) {
			windshieldWiperState = value;
			AnalyserCarApplication.BUS.post(new WindshieldWiperEvent(windshieldWiperState));
		}
	}

	@Override
	public void onDrivingAcceleratorPedalChanged(DrivingAcceleratorPedal value) {
		if (value != null) {
			this.acceleratorPedalPosition = value.position;
		}
	}

	@Override
	public void onDrivingActualSpeedChanged(DrivingActualSpeed value) {
		// Speeds above 350 are dropped entirely. The first accepted reading only starts the clock;
		// later ones update acceleration and distance only after at least 0.3 s, while actualSpeed
		// is always replaced. Example: 36 then 54 km/h, 0.5 s apart, give (15 − 10) / 0.5 = 10
		// m/s² and 0.5 × 54 / 3.6 / 1000 = 0.0075 km.
		if ((value != null) && (value.value <= 350)) {
			if (this.lastSpeedTime == null) {
				this.lastSpeedTime = DateTime.now();
			} else {
				ContinuousSeconds diff = ContinuousSeconds.secondsBetween(this.lastSpeedTime, DateTime.now());
				if (diff.getSeconds() >= 0.3D) {
					// The previous speed is whatever the last call stored, which may be a reading
					// that arrived inside the 0.3 s gap.
					double acceleration = value.value / 3.6D - this.actualSpeed / 3.6D;
					acceleration /= diff.getSeconds();
					// Distance uses the new speed for the whole interval.
					this.distanceDriven += diff.getSeconds() * value.value / 3.6D / 1000.0D;
					this.lastSpeedTime = DateTime.now();

					if (acceleration != getCurrentAcceleration()) {
						this.acceleration = acceleration;
					}
				}
			}

			this.actualSpeed = value.value;
		}
	}

	@Override
	public void onDrivingBrakeContactChanged(DrivingBrakeContact value) {
		if (value != null) {
			// Any other contact value leaves brakePressed as it was.
			switch (value) {
			case NO_CONTACT:
				this.brakePressed = false;
				break;
			case CONTACT:
				this.brakePressed = true;
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onDrivingClutchPedalChanged(DrivingClutchPedal value) {
		if (value != null) {
			// An engaged reading restarts the press time each time it arrives. Any other reading,
			// including one with no engaged value, closes an open press into clutchDuration.
			// Example: engaged at 10.0 s and released at 12.5 s store 2.5 s.
			if ((value.engaged != null) && (value.engaged == true)) {
				this.clutchPressedSince = DateTime.now();
			} else if (this.clutchPressedSince != null) {
				this.clutchDuration = ContinuousSeconds.secondsBetween(this.clutchPressedSince, DateTime.now());
				this.clutchPressedSince = null;
			}

			// clutchPressed changes only when engaged is present.
			if (value.engaged != null) {
				this.clutchPressed = value.engaged.booleanValue();
			}
		}
	}

	@Override
	public void onDrivingDscChanged(DrivingDsc value) {
		if ((value != null) && (value.enabled != null)) {
			boolean newValue = value.enabled.booleanValue();
			if (dscActive != newValue) {
				dscActive = newValue;
				AnalyserCarApplication.BUS.post(new DscEvent(newValue));
			}
		}
	}

	@Override
	public void onDrivingECORangeWonChanged(DrivingECORangeWon value) {
		if (value != null) {
			ecoRange = value.range;
		}
	}

	@Override
	public void onDrivingEcoTipChanged(DrivingEcoTip value) {
		L.debug("Eco tip received: %s", value);
		if (value != null) {
			ecoTip = value;

			// Unlike the other event handlers, this posts every non-null tip, even one equal to
			// the stored tip.
			AnalyserCarApplication.BUS.post(new EcoTipEvent(value));
		}
	}

	@Override
	public void onDrivingGearChanged(DrivingGear value) {
		if ((value != null) && (value != DrivingGear.INVALID)) {
			this.drivingGear = value;
		}
	}

	@Override
	public void onDrivingOdometerChanged(DrivingOdometer value) {
		if ((value != null) && (value.value != 16777215)) {
			int newOdometer = value.value;
			if (this.odometerValue != newOdometer) {
				// The first odometer change after some driven distance saves that distance and
				// anchors the new odometer value. Each change zeroes distanceDriven, so it counts
				// from the latest change. Example: 1.5 driven, then the odometer goes from 999 to
				// 1000: 1.5 is saved, the anchor is 1000 and distanceDriven is 0.
				if ((this.distanceBeforeReset == 0.0D) && (this.distanceDriven > 0.0D)) {
					this.distanceBeforeReset = this.distanceDriven;
					this.odometerAtReset = newOdometer;
				}
				this.distanceDriven = 0.0D;
				this.odometerValue = newOdometer;
			}
		}
	}

	@Override
	public void onDrivingShiftIndicatorChanged(DrivingShiftIndicator value) {
		if (value != null) {
			// The shift indicator counts as received once, on a valid value while the gearbox type
			// is known and is neither AUTOMATIC nor STEPTRONIC, and the country is one of the five
			// listed.
			if (!this.shiftIndicatorReceived && (value != DrivingShiftIndicator.INVALID) && (gearboxType != null)
					&& (gearboxType != EngineInfo.GearboxType.AUTOMATIC)
					&& (gearboxType != EngineInfo.GearboxType.STEPTRONIC)
					&& ((vehicleCountry == VehicleCountry.EAST_CENTRAL_EUROPE)
							|| (vehicleCountry == VehicleCountry.DE) || (vehicleCountry == VehicleCountry.GB)
							|| (vehicleCountry == VehicleCountry.BE) || (vehicleCountry == VehicleCountry.JP))) {
				L.debug("gsi received");
				this.shiftIndicatorReceived = true;
			} else {
				// Ignored values are logged only until one is accepted, or while the country is
				// INVALID.
				if (!this.shiftIndicatorReceived || (vehicleCountry == VehicleCountry.INVALID)) {
					L.debug("gsi value %s received but ignored. gear: %s, country: %s", value,
							gearboxType, vehicleCountry);
				}
			}
			// The stored value and the event follow any change, whether or not the value was
			// accepted above.
			if (shiftIndicator != value) {
				shiftIndicator = value;
				AnalyserCarApplication.BUS.post(new DetermineHeraEvent());
			}
		}
	}

	@Override
	public void onDrivingSteeringWheelChanged(DrivingSteeringWheel value) {
		if (value != null) {
			this.steeringWheelAngle = (int) value.angle;
		}
	}

	@Override
	public void onDrivingVehicleModeChanged(DrivingVehicleMode value) {
		if ((value != null) && (vehicleMode != value)) {
			vehicleMode = value;
			AnalyserCarApplication.BUS.post(new VehicleModeEvent(value));
		}
	}

	@Override
	public void onEngineConsumptionChanged(EngineConsumption value) {
		if (value != null) {
			// The raw counter wraps around at 65536
			if (this.lastConsumptionRaw != 65535) {
				// Example: last 65530 and new 4 give (4 − 65530 + 65536) % 65536 = 10.
				this.totalConsumption += (value.value - this.lastConsumptionRaw + 65536) % 65536;
			}
			this.lastConsumptionRaw = value.value;
		}
	}

	@Override
	public void onEngineInfoChanged(EngineInfo value) {
		if (value != null) {
			// The event is built and posted only when a specified fuel type differs from the
			// stored one; gearboxType follows any non-null value.
			if ((value.fuelType != null) && (value.fuelType != EngineInfo.FuelType.UNSPECIFIED)
					&& (this.fuelType != value.fuelType)) {
				FuelEvent fuelEvent = new FuelEvent(value.fuelType);
				this.fuelType = value.fuelType;
				AnalyserCarApplication.BUS.post(fuelEvent);
			}
			if (value.gearboxType != null) {
				this.gearboxType = value.gearboxType;
			}
		}
	}

	@Override
	public void onEngineRpmSpeedChanged(EngineRpmSpeed value) {
		if (value != null) {
			this.engineRpm = value.value;
		}
	}

	@Override
	public void onEngineTorqueChanged(EngineTorque value) {
		if (value != null) {
			int torqVal = value.value;
			// Raw values above 1024 are shifted down by 2048, so 2000 becomes −48 while 1024 stays
			// 1024.
			this.engineTorque = ((torqVal > 1024) ? torqVal - 2048 : torqVal);
		}
	}

	@Override
	public void onSensorFuelChanged(SensorFuel value) {
		if (value != null) {
			this.fuelLevel = value.tankLevel;
			this.fuelRange = value.range;
		}
	}

	@Override
	public void onSensorInsideTemperatureChanged(SensorInsideTemperature value) {
		if (value != null) {
			this.insideTemperature = ((int) value.value);
		}
	}

	@Override
	public void onSensorOutsideTemperatureChanged(SensorOutsideTemperature value) {
		if (value != null) {
			this.outsideTemperature = value.value;
		}
	}

	@Override
	public void onVehicleCountryChanged(VehicleCountry value) {
		if (value != null) {
			// Any non-null country is stored, INVALID included, and INVALID never passes the shift
			// indicator check.
			this.vehicleCountry = value;
		}
	}

	@Override
	public void onVehicleTypeChanged(VehicleType value) {
		if ((value != null) && (vehicleType != value)) {
			vehicleType = value;
			// Changes of vehicle type and of shift indicator both post DetermineHeraEvent.
			AnalyserCarApplication.BUS.post(new DetermineHeraEvent());
		}
	}

	@Override
	public void onVehicleUnitsChanged(VehicleUnits value) {
		if ((value != null) && (value.distance != null)) {
			this.distanceUnit = value.distance;
		}
	}

	double getCurrentAcceleration() {
		// Returns 0 when no speed sample is stored or the last one is more than one second old, so
		// a stalled speed feed reads as no acceleration.
		if ((this.lastSpeedTime == null)
				|| (ContinuousSeconds.secondsBetween(this.lastSpeedTime, DateTime.now())
						.isGreaterThan(ContinuousSeconds.ONE))) {
			return 0.0D;
		}

		return this.acceleration;
	}

	@Override
	public void onClimateSeatHeaterAltChanged(ClimateSeatHeater value) {
		// The Alt seat heater callback sets the passenger flag, and the plain one sets the driver
		// flag.
		if ((value != null) && (value.enabled != null)) {
			this.passengerSeatHeaterOn = value.enabled.booleanValue();
		}
	}

	@Override
	public void onControlWindowAltChanged(ControlWindow value) {
		// Only the front-right open flag is set; no position is kept for this window.
		if ((value != null) && (value.open != null)) {
			frontRightWindowOpen = value.open.booleanValue();
		}
	}

	/**
	 * Clearing the mode makes the next non-null mode count as a change, so that callback posts a
	 * VehicleModeEvent even for the same value.
	 */
	void resetVehicleMode() {
		this.vehicleMode = null;
	}

	@Override
	public void onControlWindowThirdChanged(ControlWindow value) {
		if (value == null) {
			return;
		}

		if (value.open != null) {
			rearLeftWindowOpen = value.open.booleanValue();
		}

		// The rear-left position is stored even when open is null.
		rearLeftWindowPosition = value.position;
	}

	@Override
	public void onControlWindowFourthChanged(ControlWindow value) {
		if (value == null) {
			return;
		}

		// The rear-right window keeps only its open flag.
		if (value.open != null) {
			rearRightWindowOpen = value.open.booleanValue();
		}
	}

	boolean isVehicleMoving() {
		// Any speed other than 0 counts as moving, including the start value before a speed
		// reading arrives.
		return this.actualSpeed != 0;
	}
}

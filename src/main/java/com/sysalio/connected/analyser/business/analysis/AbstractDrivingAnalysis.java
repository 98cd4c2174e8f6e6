/*
 * Runs one step of an eco-driving analysis per call to run(). Each step reads vehicle signals from
 * a DrivingAnalysisCdsInterface, advances timers and small state machines for speed, acceleration,
 * deceleration, gear shifting, start-stop, windows, sunroof, climate and heaters, and raises
 * notifications through sendNotification. State that must survive between steps lives in the
 * instance fields and in the shared DrivingAnalysisVariables, whose seven running accumulators are
 * summed into one bonus-fuel value each step. reset() must run before the first step, because it
 * creates the event sets and zero durations that the step code uses. Debug text alternates between
 * two StringBuilders, so getOutput() shows the last finished step.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;
import com.sysalio.connected.analyser.event.RefuelingEvent;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.StarHelper;
import com.sysalio.connected.car.data.ClimateAcFunctions;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingShiftIndicator;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Base for brand-specific analyses: run() executes the shared updates in a fixed order and then
 * calls analyse(), with onUpdate() as the last hook of every step that was executed.
 */
public abstract class AbstractDrivingAnalysis implements Runnable {

    protected static final Logger log = Logger.getLogger("connected.analyser");

    /**
     * Step counts found by rounding a span divided by shortDuration, the step length that the
     * update methods also multiply per-step rates by; with a 0.2-second step these would be 5 and
     * 25.
     */
    public static final ContinuousSeconds oneSecond = ContinuousSeconds.ONE;
    private static final long oneSecondSamples = Math.round(oneSecond.getSeconds() / DrivingAnalysisConstants.General.shortDuration.getSeconds());
    public static final ContinuousSeconds fiveSeconds = ContinuousSeconds.seconds(5.0);
    private static final long fiveSecondSamples = Math.round(fiveSeconds.getSeconds() / DrivingAnalysisConstants.General.shortDuration.getSeconds());

    /**
     * context is cast to AnalyserCarApplication in run(), getApplication() and
     * getMainStateEvent(), so it must be of that type at run time.
     */
    protected final CarContext context;
    protected final CarBrand brand;
    protected final DrivingAnalysisVariables variables;
    /**
     * Source of every vehicle reading used by the update methods; its fields are read directly
     * each time they are needed.
     */
    private final DrivingAnalysisCdsInterface cdsInterface;

    /**
     * Holds cdsInterface.acceleratorPedalPosition for the current step, read in updateTripTiming;
     * the deceleration and gear-shift logic compare it with 2, updateAcceleration compares it with
     * 90, and run() keeps the previous value in variables.lastGear.
     */
    private int gear;
    private DrivingShiftIndicator shiftIndicator;
    /**
     * Time between this consumption sample and the previous one; updateInjectedFuel sets it to
     * ZERO first and only replaces it when a previous sample exists, and updateTrip integrates
     * with it.
     */
    private ContinuousSeconds elapsedSinceLastTick;
    /**
     * Acceleration after the plausibility filters of updateAcceleration; updateDeceleration also
     * uses it for the strongest deceleration of a phase.
     */
    private double longitudinalAcc;

    /**
     * strongAccel is true when the filtered acceleration exceeds 0.5 in this step; upshift is true
     * while the shift indicator shows UPSHIFT, and it also breaks constant driving.
     */
    private boolean strongAccel;
    private boolean upshift;

    /**
     * Counts calls to run(), including steps that skip the analysis and steps that fail; it is
     * written into the debug header.
     */
    private long eventCount;
    /**
     * Each ...Start field below marks when a pending condition was first seen in an unbroken run
     * of steps, with null meaning nothing is pending; each ...RewardTime marks when a notice fired
     * and opens a half-minute window in which undoing the cause earns a REWARD.
     */
    private DateTime gearUpStart;
    private DateTime gearWrongStart;
    private DateTime upshiftStart;
    private DateTime highSpeedStart;
    private DateTime lowSpeedStart;
    private DateTime accelEndStart;
    private DateTime accelStart;
    /**
     * accelCount counts steps with a positive overrun ratio while accelOverrunSum adds every ratio
     * since the acceleration began, so their quotient is the mean overrun over the steps that had
     * one.
     */
    private int accelCount;
    private double accelOverrunSum;
    private DateTime decelStart;
    private DateTime decelTimerStart;
    /**
     * Times of heavy braking and of long or heavy decelerations; after each deceleration the sets
     * are narrowed to the last 40 seconds, and their sizes drive the frequent-braking and
     * frequent-deceleration notices.
     */
    private Set<DateTime> frequentBrakingEvents;
    private Set<DateTime> frequentDecelEvents;
    /**
     * Value of variables.speedDuration when the current deceleration began; the phase length and
     * the gap to the last acceleration are measured from it.
     */
    private ContinuousSeconds decelStartTime;
    /**
     * Value of variables.speedDuration when the pedal value last dropped from above 2 to at most
     * 2; variables.windowDuration is the trip time since then.
     */
    private ContinuousSeconds lastGearChangeTime;
    private DateTime msaStart;
    private DateTime msaDeactivatedStart;
    private DateTime msaRewardTime;
    private DateTime windowOpenStart;
    private DateTime sunroofOpenStart;
    private DateTime windowRewardTime;
    private DateTime sunroofRewardTime;
    private DateTime targetTempLowStart;
    private DateTime targetTempRewardTime;
    private DateTime acNoRainRewardTime;
    private DateTime acNotNecessaryStart;
    private DateTime acNotNecessaryRewardTime;
    private DateTime recircOffStart;
    private DateTime recircOffRewardTime;
    private DateTime acNoRainStart;
    private DateTime rearHeaterStart;
    private DateTime seatHeatingStart;
    private DateTime rearHeaterRewardTime;
    private DateTime seatHeatingRewardTime;
    /**
     * Number of BONUSFUEL2 and BONUSFUEL3 thresholds already passed; each next threshold is 1000
     * or 10000 higher than the last.
     */
    private int bonusFuel2Count;
    private int bonusFuel3Count;
    /**
     * constDrivingStart first times the steady-speed run-up and, once constant driving holds, the
     * time spent in it; constDrivingBreakStart times a disturbance, which must last one second to
     * end constant driving.
     */
    private DateTime constDrivingStart;
    private DateTime constDrivingBreakStart;
    /**
     * Fuel level stored on the step the vehicle stops; 255 means no level is stored, which reset()
     * sets and each comparison restores.
     */
    private int lastTankLevel;

    /**
     * Current time.
     */
    protected DateTime now;
    /**
     * Speed reading taken once per step in run(); the value 65535 is excluded from most speed
     * tests, as the invalid-speed paths in updateTrip show.
     */
    protected int speed;
    /**
     * Brake, shift and acceleration contributions of the previous step, copied in run() before the
     * per-step values are zeroed, so analyse() sees the previous step here and the current one in
     * variables; the acceleration value also includes the velocity delta.
     */
    protected double lastBrakeEnergy;
    protected double lastShiftEnergy;
    protected double lastAccelEnergy;

    /**
     * Selects which StringBuilder takes this step's debug text; run() flips it in its finally
     * block, after a successful or a failed step alike.
     */
    private int bufferIndex = 0;
    protected StringBuilder output = new StringBuilder();
    protected StringBuilder alternateOutput = new StringBuilder();

    /**
     * Kept for subclasses; reset() nulls the ten times and elapsedTime and sets accumulatedTime to
     * ZERO.
     */
    protected DateTime prevTimeN;
    protected DateTime prevTimeO;
    protected DateTime prevTimeP;
    protected DateTime prevTimeQ;
    protected DateTime prevTimeR;
    protected DateTime prevTimeS;
    protected DateTime prevTimeT;
    protected DateTime prevTimeU;
    protected DateTime prevTimeV;
    protected DateTime prevTimeW;
    protected ContinuousSeconds elapsedTime;
    protected ContinuousSeconds accumulatedTime;

    /**
     * Only stores the collaborators; the event sets, durations and timers stay unset until reset()
     * is called, and run() depends on them.
     */
    AbstractDrivingAnalysis(CarContext context, CarBrand brand, DrivingAnalysisVariables variables, DrivingAnalysisCdsInterface drivingAnalysisCdsInterface) {
        this.context = context;
        this.brand = brand;
        this.variables = variables;
        cdsInterface = drivingAnalysisCdsInterface;
    }

    /**
     * Sum up the collected "bonus fuel", send notifications about achieving certain amounts of it and track
     * constant driving.
     */
    private void applyBonusFuel() {
        // seatHeatingPeak becomes the sum of the seven running accumulators filled by the other
        // updates, logged as bf_k, bf_v, bf_g, bf_d, bf_a, bf_e and bf_c in that order.
        variables.seatHeatingPeak = variables.constantDrivingSpeed + variables.throttleAverage + variables.seatTempMax + variables.windowTemp
                + variables.fuelAverage + variables.heaterTemp + variables.sunroofAngle;
        appendLog(String.format("bonusfuel: %f \t", variables.seatHeatingPeak));
        // The sum is divided by 0.11 before the threshold tests; for example a sum of 110 gives
        // 1000, which passes the first BONUSFUEL2 threshold.
        double collectedBonusFuel = variables.seatHeatingPeak / 0.11;

        // The else-if allows one notification per step and tests the 1000 steps only when no 10000
        // step was passed. If the value reaches 10000 while bonusFuel2Count is 0, BONUSFUEL3 fires
        // in that step and BONUSFUEL2 then fires on each following step until its count reaches
        // 10.
        if (collectedBonusFuel >= (bonusFuel3Count + 1) * 10000) {
            bonusFuel3Count++;
            sendNotification(Notification.BONUSFUEL3, true);
            appendLog("MTE: BONUSFUEL3 \t");
        } else if (collectedBonusFuel >= (bonusFuel2Count + 1) * 1000) {
            bonusFuel2Count++;
            sendNotification(Notification.BONUSFUEL2, true);
            appendLog("MTE: BONUSFUEL2 \t");
        }

        // Runs after the velocity, acceleration, deceleration and gear-shifting updates of the
        // same step, because it reads the states they set.
        switch (variables.constantDrivingState) {
            case NO_CONSTANT_DRIVING:
                // Entry needs calm driving: no deceleration or acceleration phase, a speed not
                // flagged as too fast, and no wrong-gear state.
                if (variables.decelerationState == DrivingAnalysisVariables.DecelerationState.NO_DECELERATION
                        && variables.accelerationState == DrivingAnalysisVariables.AccelerationState.NO_ACCELERATION
                        && variables.velocityState == DrivingAnalysisVariables.VelocityState.APPROPRIATE_SPEED
                        && variables.gearShiftingState == DrivingAnalysisVariables.GearShiftingState.APPROPRIATE_GEAR) {

                    // The first calm step stores the reference speed in constantDrivingCount;
                    // later steps compare against it.
                    if (constDrivingStart == null) {
                        constDrivingStart = now;
                        variables.constantDrivingCount = speed;
                        appendLog(String.format("constdriving_startspeed: %d \t", variables.constantDrivingCount));
                    }
                    // Speed must stay within 5 of the reference: with a reference of 60 any
                    // reading from 55 to 65 keeps the timer running, while 66 clears it and the
                    // next calm step takes a new reference.
                    if (speed >= variables.constantDrivingCount - 5 && speed <= variables.constantDrivingCount + 5) {
                        // After 7 seconds in the band the state becomes CONSTANT_DRIVING and
                        // constDrivingStart is reset so it now times the constant phase; both
                        // notice flags are cleared so each notice can fire once per phase.
                        if (ContinuousSeconds.secondsBetween(constDrivingStart, now).abs().getSeconds() >= 7) {
                            constDrivingStart = now;
                            variables.constantDrivingState = DrivingAnalysisVariables.ConstantDrivingState.CONSTANT_DRIVING;
                            variables.constantDrivingActive = false;
                            variables.constantDrivingFlag = false;
                            if (constDrivingBreakStart != null) {
                                constDrivingBreakStart = null;
                            }
                        }
                    } else {
                        constDrivingStart = null;
                    }
                } else {
                    if (constDrivingStart != null) {
                        constDrivingStart = null;
                    }
                }
                break;
            case CONSTANT_DRIVING:
                // Any disturbance, including a shown upshift prompt or leaving the 10-wide speed
                // band, starts or continues the break timer.
                if (variables.decelerationState != DrivingAnalysisVariables.DecelerationState.NO_DECELERATION
                        || variables.accelerationState != DrivingAnalysisVariables.AccelerationState.NO_ACCELERATION
                        || variables.velocityState != DrivingAnalysisVariables.VelocityState.APPROPRIATE_SPEED
                        || upshift
                        || speed < variables.constantDrivingCount - 5
                        || speed > variables.constantDrivingCount + 5) {
                    if (constDrivingBreakStart == null) {
                        constDrivingBreakStart = now;
                    }
                    // A disturbance lasting at least one second ends constant driving, and both
                    // constant-driving notices are withdrawn with false.
                    if (ContinuousSeconds.secondsBetween(constDrivingBreakStart, now).abs().isGreaterOrEqual(ContinuousSeconds.ONE)) {
                        variables.constantDrivingState = DrivingAnalysisVariables.ConstantDrivingState.NO_CONSTANT_DRIVING;
                        sendNotification(Notification.CONSDRIVING_CITY, false);
                        sendNotification(Notification.CONSDRIVING_COUNTRY, false);
                        if (constDrivingStart != null) {
                            constDrivingStart = null;
                        }
                    }
                } else {
                    // The city notice needs General.tenSeconds of constant driving at speeds 40 to
                    // 70, the country notice General.fifteenSecondsGeneral at 71 to 110; each flag
                    // stops its notice from repeating until a new phase begins.
                    if (!variables.constantDrivingActive
                            && constDrivingStart != null
                            && ContinuousSeconds.secondsBetween(constDrivingStart, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.tenSeconds)
                            && (speed >= 40 && speed <= 70)) {
                        sendNotification(Notification.CONSDRIVING_CITY, true);
                        appendLog("MTE: CONSDRIVING_CITY \t");
                        variables.constantDrivingActive = true;
                    }
                    if (!variables.constantDrivingFlag
                            && ContinuousSeconds.secondsBetween(constDrivingStart, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.fifteenSecondsGeneral)
                            && (speed >= 71 && speed <= 110)) {
                        sendNotification(Notification.CONSDRIVING_COUNTRY, true);
                        appendLog("MTE: CONSDRIVING_COUNTRY \t");
                        variables.constantDrivingFlag = true;
                    }
                    // A calm step cancels a running break timer, so disturbances shorter than one
                    // second do not end constant driving.
                    if (constDrivingBreakStart != null) {
                        constDrivingBreakStart = null;
                    }
                }
                break;
            default:
                throw new AssertionError("Unknown constant driving state.");
        }
        appendLog(String.format("constantdriving: %b \t", variables.constantDrivingState == DrivingAnalysisVariables.ConstantDrivingState.CONSTANT_DRIVING));
    }

    /**
     * Receives each notification with its value: true to raise it, false to withdraw it, or the
     * accumulated duration for COUNTMSA.
     */
    private void sendNotification(Notification notification, Object value) {
        // Intentionally empty.
    }

    /**
     * @return the car application instance.
     */
    private AnalyserCarApplication getApplication() {
        // Throws ClassCastException if the context is of another type.
        return (AnalyserCarApplication) context;
    }

    /**
     * Clear the current debug output buffer.
     */
    private void clearOutput() {
        // Clears only the buffer this step writes to, leaving the other one for getOutput().
        if (Connected.isDebugMode()) {
            currentOutput().setLength(0);
        }
    }

    /**
     * @return the current output StringBuilder according to the output buffer index.
     */
    private StringBuilder currentOutput() {
        return bufferIndex == 0 ? output : alternateOutput;
    }

    /**
     * @return the alternate output StringBuilder according to the output buffer index.
     */
    private StringBuilder alternateOutputBuffer() {
        return bufferIndex == 0 ? alternateOutput : output;
    }

    /**
     * Writes the application's last known mode, type, country, eco tip, units and engine info to
     * the debug buffer, in debug mode only.
     */
    private void logVehicleInfo() {
        if (Connected.isDebugMode()) {
            AnalyserCarApplication application = getApplication();
            appendLog(String.format("*Mode: %s\n", application.getLastVehicleMode()));
            appendLog(String.format("*Type: %s\t", application.getLastVehicleType()));
            appendLog(String.format("*Country: %s\n", application.getLastVehicleCountry()));
            appendLog(String.format("*EcoTip: %s\t", application.getLastEcoTip()));
            appendLog(String.format("*Units: %s\t", application.getLastVehicleUnits()));
            appendLog(String.format("*Engine: %s\t", application.getLastEngineInfo()));
            appendLog("========================\t");
        }
    }

    /**
     * Detects a refuel across a stop: variables.lastRpm holds the previous step's speed, set at
     * the end of run(), so the first branch fires on the step the vehicle stops and the second on
     * the step it moves again.
     */
    private void updateRefuelingState() {
        // Find refueling event.
        if (variables.lastRpm != 65535L && variables.lastRpm > 0 && speed == 0) {
            // A fuel level of 255 is not stored, so a stop without a usable level leaves
            // lastTankLevel unchanged.
            if (cdsInterface.fuelLevel != 255) {
                lastTankLevel = cdsInterface.fuelLevel;
            }
        } else if (variables.lastRpm != 65535L && variables.lastRpm == 0L && speed != 65535L && speed > 0) {
            // A rise of at least 2 between stop and restart posts a RefuelingEvent; 30 at the stop
            // and 45 on restart gives 15. lastTankLevel goes back to 255, so one stop yields at
            // most one comparison.
            if (cdsInterface.fuelLevel != 255 && lastTankLevel != 255) {
                int difference = cdsInterface.fuelLevel - lastTankLevel;
                lastTankLevel = 255;
                if (difference >= 2) {
                    AnalyserCarApplication.BUS.post(new RefuelingEvent());
                }
            }
        }
    }

    /**
     * Advances the trip clock, reads the pedal value and shift indicator that later updates use,
     * and sums moving time.
     */
    private void updateTripTiming() {
        if (variables.startTime != null) {
            // speedDuration is the absolute time since variables.startTime; while startTime is
            // null it keeps its previous value.
            variables.speedDuration = ContinuousSeconds.secondsBetween(variables.startTime, now).abs();
        }
        appendLog(String.format("reltime: %f \t", variables.speedDuration.getSeconds()));

        gear = cdsInterface.acceleratorPedalPosition;
        shiftIndicator = cdsInterface.shiftIndicator;

        // On the step the speed drops to zero or 65535 after a positive previous speed,
        // rpmDuration grows by the time since lastRpmTime, which the next block sets on the step
        // the vehicle starts from standstill or an invalid reading; if lastRpmTime was never set,
        // the first addition is zero.
        if (variables.lastRpm != 65535L && variables.lastRpm > 0 && (speed == 0 || speed == 65535L)) {
            if (variables.lastRpmTime == null) {
                variables.lastRpmTime = now;
            }
            variables.rpmDuration = variables.rpmDuration.plus(ContinuousSeconds.secondsBetween(variables.lastRpmTime, now)).abs();
        }

        if (speed != 65535L && speed > 0 && (variables.lastRpm == 0L || variables.lastRpm == 65535L)) {
            variables.lastRpmTime = now;
        }

        appendLog(String.format("carspeed: %d \t", speed));

        // hasDriven latches true on the first valid positive speed and is not cleared here;
        // updateMsa requires it before MSA4.
        if (!variables.hasDriven && speed != 65535L && speed > 0) {
            variables.hasDriven = true;
        }
    }

    /**
     * torqueNm keeps the highest engine torque seen, skipping the -2048 reading; each rise calls
     * variables.updateEngine() and logs the resulting engine and heraThreshold, which scales bf_k
     * in updateVelocityState.
     */
    private void updateFuelMax() {
        if (cdsInterface.engineTorque != -2048) {
            int torque = Math.max(cdsInterface.engineTorque, variables.torqueNm);
            if (torque != variables.torqueNm) {
                variables.torqueNm = torque;
                variables.updateEngine();
                appendLog(String.format("fuel: %s \tengine: %s \tcar: %s \thera: %f \t",
                        cdsInterface.fuelType,
                        variables.engine,
                        cdsInterface.vehicleType,
                        variables.heraThreshold));
            }
        }
    }

    /**
     * Turns the running injected-fuel counter into a consumption rate, fuelCutRatio, that most
     * later updates multiply by.
     */
    private void updateInjectedFuel() {
        elapsedSinceLastTick = ContinuousSeconds.ZERO;
        int injectedFuelTotalForTick = cdsInterface.lastConsumptionRaw;
        if (injectedFuelTotalForTick != 65535L) {
            appendLog(String.format("injectedfuel: %d \t", injectedFuelTotalForTick));
            // fuelCutCount keeps the previous counter value, so the difference is the fuel
            // injected since the last valid sample.
            double fuelDiffSinceLastTick = injectedFuelTotalForTick - variables.fuelCutCount;
            variables.fuelCutCount = injectedFuelTotalForTick;

            // The counter wraps around
            if (fuelDiffSinceLastTick < 0) {
                // A negative difference means the counter wrapped; adding 65534 restores it, so
                // 65000 followed by 500 gives -64500 + 65534 = 1034, which the division below
                // turns into 1.034.
                fuelDiffSinceLastTick = fuelDiffSinceLastTick + 65534;
            }
            fuelDiffSinceLastTick = fuelDiffSinceLastTick / 1000;
            // The elapsed time is the trip-time difference to the previous sample stored in
            // fuelCutDuration; on the first sample it stays ZERO and the previous rate is kept.
            if (variables.fuelCutDuration != ContinuousSeconds.ZERO) {
                elapsedSinceLastTick = variables.speedDuration.minus(variables.fuelCutDuration).abs();
            }
            if (elapsedSinceLastTick != ContinuousSeconds.ZERO) {
                // The rate is fuel per second of trip time: 1.034 over 0.5 seconds gives 2.068.
                variables.fuelCutRatio = fuelDiffSinceLastTick / elapsedSinceLastTick.getSeconds();
            }
            variables.fuelCutDuration = variables.speedDuration;
            appendLog(String.format("currentconsumption: %f \t", variables.fuelCutRatio));
        } else {
            // With an invalid counter, fuelCutRatio and fuelCutDuration keep their previous values
            // and elapsedSinceLastTick stays ZERO.
            appendLog("injectedfuel: invalid \t");
        }
    }

    /**
     * Integrates consumption over the trip and starts the trip on the first moving step with a
     * usable odometer.
     */
    private void updateTrip() {
        if (elapsedSinceLastTick != ContinuousSeconds.ZERO) {
            // Rate times elapsed seconds; when no elapsed time is known the bare rate is added, as
            // for one second.
            variables.fuelCutPeak += variables.fuelCutRatio * elapsedSinceLastTick.getSeconds();
        } else {
            variables.fuelCutPeak += variables.fuelCutRatio;
        }

        // fuelCutTime marks the trip start; while it is null run() skips all driving analyses, and
        // it is set only when speed is valid and positive and the odometer is not 16777215.
        if (variables.fuelCutTime == null) {
            if (speed != 65535L && speed > 0) {
                if (cdsInterface.odometerValue == 16777215) {
                    log.warn("Not starting trip because mileage is invalid.");
                } else {
                    // The start mileage, total distance and total consumption are kept for
                    // getHighscoreEvent(), and the consumption integral restarts at zero.
                    variables.fuelCutTime = now;
                    variables.fuelCutSamples = cdsInterface.odometerValue;
                    variables.lastSpeed = cdsInterface.getTotalDistance();
                    variables.fuelCutPeak = 0;
                    variables.lastSpeedTime = cdsInterface.totalConsumption;
                    log.info("Starting new trip at mileage %d and at injecteFuelTotal %d", variables.fuelCutSamples, variables.lastSpeedTime);
                }
            } else {
                log.warn("Not starting trip because speed is invalid or zero: %d", speed);
            }
        }
        appendLog(String.format("absoluteconsumption: %f \t", variables.fuelCutPeak));
    }

    /**
     * Tracks excess speed with hysteresis, grows bf_k every step by a speed-dependent gain, and
     * books consumption above the 133 reference into bf_v.
     */
    private void updateVelocityState() {
        // **************************
        // Output from Velocity Analysis: "bf_k" and "bf_v"
        // **************************
        switch (variables.velocityState) {
            case APPROPRIATE_SPEED:
                // TOO_FAST is entered after more than Velocity.velocityHold above 143 and left
                // after more than the same hold below 133, so speeds from 133 to 143 keep the
                // current state; a 65535 reading restarts whichever timer is running.
                if (speed != 65535L && speed > 143) {
                    if (highSpeedStart == null) {
                        highSpeedStart = now;
                    }
                    if (ContinuousSeconds.secondsBetween(highSpeedStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Velocity.velocityHold)) {
                        variables.velocityState = DrivingAnalysisVariables.VelocityState.TOO_FAST;
                        // Entry time, mileage and a cleared coastingAverage mark the start of the
                        // fast phase.
                        variables.velocityTime = now;
                        variables.velocityCounter = cdsInterface.odometerValue;
                        variables.coastingAverage = 0;
                        sendNotification(Notification.SPEED_ABOVE_ECO_LIM1, true);
                        appendLog("MTE: SPEED_ABOVE_ECO_LIM1 \t");
                        if (lowSpeedStart != null) {
                            lowSpeedStart = null;
                        }
                    }
                } else {
                    if (highSpeedStart != null) {
                        highSpeedStart = null;
                    }
                }
                break;
            case TOO_FAST:
                if (speed < 133) {
                    if (lowSpeedStart == null) {
                        lowSpeedStart = now;
                    }
                    if (ContinuousSeconds.secondsBetween(lowSpeedStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Velocity.velocityHold)) {
                        variables.velocityState = DrivingAnalysisVariables.VelocityState.APPROPRIATE_SPEED;
                        if (highSpeedStart != null) {
                            highSpeedStart = null;
                        }
                    }
                } else {
                    if (lowSpeedStart != null) {
                        lowSpeedStart = null;
                    }
                }
                break;
            default:
                throw new AssertionError("Unknown velocity state.");
        }

        // bf_k grows each step by interpolateThrottle(speed) times heraThreshold times the step
        // length.
        double gainFactor = ConversionHelper.interpolateThrottle(speed);
        double vb = gainFactor * variables.heraThreshold * DrivingAnalysisConstants.General.shortDuration.getSeconds();
        double va = variables.constantDrivingSpeed;
        variables.constantDrivingSpeed = va + vb;

        appendLog(String.format("bf_k: %f \t", variables.constantDrivingSpeed));

        // Above 133 the curve is chosen by fuel type, and speedRatio is its value at the current
        // speed over its value at 133.
        if (speed != 65535L && speed > 133) {
            if (cdsInterface.fuelType == EngineInfo.FuelType.DIESEL_CONVENTIONAL || cdsInterface.fuelType == EngineInfo.FuelType.DIESEL_DIRECT_INJECTION) {
                variables.interpolatedSpeedA = ConversionHelper.interpolateSpeedB(speed);
                variables.interpolatedSpeedB = ConversionHelper.interpolateSpeedB(133);
            } else {
                variables.interpolatedSpeedA = ConversionHelper.interpolateSpeedA(speed);
                variables.interpolatedSpeedB = ConversionHelper.interpolateSpeedA(133);
            }

            if (variables.interpolatedSpeedB != 0) {
                variables.speedRatio = variables.interpolatedSpeedA / variables.interpolatedSpeedB;
            }

            if (variables.speedRatio != 0) {
                // speedDelta is minus the part of the rate beyond what the 133 reference would
                // use, per step: with fuelCutRatio 2 and speedRatio 1.25 it is -(2 - 1.6) = -0.4
                // times the step length. run() resets speedRatio to 1.0, so a zero reference
                // leaves the delta at zero.
                variables.speedDelta = -(variables.fuelCutRatio - (variables.fuelCutRatio / variables.speedRatio)) * DrivingAnalysisConstants.General.shortDuration.getSeconds();
                variables.coastingAverage += variables.speedDelta;
                variables.throttleAverage += variables.speedDelta;
            }

        }
        appendLog(String.format("bf_v: %f \t", variables.throttleAverage));

    }

    /**
     * Filters the acceleration signal, runs the acceleration phase machine, grades finished
     * accelerations and books the overrun cost into bf_a.
     */
    private void updateAcceleration() {
        longitudinalAcc = cdsInterface.getCurrentAcceleration();
        if (speed != 65535) {
            // readingIndex cycles 0, 1, 2 over valid speed readings, so speedReadings holds the
            // last three; 65535 readings are not stored, and slots still holding 65535 skip the
            // equality test.
            if (++variables.readingIndex > 2) {
                variables.readingIndex = 0;
            }

            variables.speedReadings[variables.readingIndex] = speed;
            // Three equal speed readings in a row mean no acceleration
            if (variables.speedReadings[0] != 65535
                    && variables.speedReadings[1] != 65535
                    && variables.speedReadings[2] != 65535) {
                if (variables.speedReadings[0] == variables.speedReadings[1] && variables.speedReadings[1] == variables.speedReadings[2]) {
                    longitudinalAcc = 0;
                }
            }
        }

        // Magnitudes above 15 are discarded as zero.
        if (Math.abs(longitudinalAcc) > 15.0) {
            longitudinalAcc = 0;
        }
        appendLog(String.format("longitacc: %f \t", longitudinalAcc));

        strongAccel = longitudinalAcc > 0.5;

        // dscActive mirrors strongAccel; clutchPressed follows the interface's dscActive signal
        // unless variables.dscTimedOut is set.
        variables.dscActive = strongAccel;
        variables.clutchPressed = !variables.dscTimedOut && cdsInterface.dscActive;

        switch (variables.accelerationState) {
            // In ACCELERATION the phase ends after more than Acceleration.accelOneSecond without
            // strong acceleration; the end speed and trip time are stored for grading and for the
            // braking-after-acceleration test.
            case ACCELERATION:
                if (!strongAccel) {
                    if (accelStart == null) {
                        accelStart = now;
                    }
                    if (ContinuousSeconds.secondsBetween(accelStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Acceleration.accelOneSecond)) {
                        variables.accelerationState = DrivingAnalysisVariables.AccelerationState.ACCELERATION_TERMINATED;
                        variables.accelerationCounter = speed;
                        variables.accelerationDuration = variables.speedDuration;
                        // Grading happens only when the speed gain is at least 20 and the squared
                        // gain at least 3000, and not when overspeed is false while clutchPressed
                        // is set. From 30 to 60 the gain is 30 but 3600 - 900 = 2700, so nothing
                        // is graded; from 40 to 70 it is 30 and 3300, so the phase is graded.
                        if (!((variables.accelerationCounter - variables.decelerationCounter < 20
                                || Math.pow(variables.accelerationCounter, 2) - Math.pow(variables.decelerationCounter, 2) < 3000)
                                || (!variables.overspeed && variables.clutchPressed))) {
                            // Grades by the mean overrun: above 0.5 with more than three positive
                            // steps gives ACCEL_TOO_STRONG2, between 0.2 and 0.5 gives
                            // ACCEL_TOO_STRONG1, and at most 0 gives EFFICIENT_ACCELERATION;
                            // exactly 0.5, values up to 0.2, or too few steps raise nothing. All
                            // three need overspeed false, so a warning raised during the phase
                            // blocks them.
                            if (!variables.overspeed
                                    && variables.overspeedValue > 0.5
                                    && accelCount > 3) {
                                sendNotification(Notification.ACCEL_TOO_STRONG2, true);
                                appendLog("MTE: ACCEL_TOO_STRONG2 \t");
                            } else {
                                if (!variables.overspeed
                                        && variables.overspeedValue > 0.2
                                        && variables.overspeedValue < 0.5
                                        && accelCount > 3) {
                                    sendNotification(Notification.ACCEL_TOO_STRONG1, true);
                                    appendLog("MTE: ACCEL_TOO_STRONG1 \t");
                                } else {
                                    if (!variables.overspeed
                                            && variables.overspeedValue <= 0
                                            && !variables.overspeedActive) {
                                        sendNotification(Notification.EFFICIENT_ACCELERATION, true);
                                        appendLog("MTE: EFFICIENT_ACCELERATION \t");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (accelStart != null) {
                        accelStart = null;
                    }
                }
                break;
            case ACCELERATION_TERMINATED:
                // ACCELERATION_TERMINATED lasts a single step and falls through, so that same step
                // already checks for a new acceleration.
                variables.accelerationState = DrivingAnalysisVariables.AccelerationState.NO_ACCELERATION;
                if (accelEndStart != null) {
                    accelEndStart = null;
                }
                // fall through
            case NO_ACCELERATION:
                // A new phase begins after more than Acceleration.accelHold of strong
                // acceleration; its start speed goes into decelerationCounter, and overspeed and
                // the overrun statistics restart.
                if (strongAccel) {
                    if (accelEndStart == null) {
                        accelEndStart = now;
                    }
                    if (ContinuousSeconds.secondsBetween(accelEndStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Acceleration.accelHold)) {
                        variables.accelerationState = DrivingAnalysisVariables.AccelerationState.ACCELERATION;
                        variables.accelerationStartTime = now;
                        variables.accelerationStartMileage = cdsInterface.odometerValue;
                        variables.accelerationBonusFuel = 0;
                        variables.decelerationCounter = speed;
                        variables.overspeed = false;
                        accelOverrunSum = 0;
                        accelCount = 0;
                        if (accelStart != null) {
                            accelStart = null;
                        }
                    }
                } else {
                    if (accelEndStart != null) {
                        accelEndStart = null;
                    }
                }
                break;
            default:
                throw new AssertionError("Unknown acceleration state.");
        }

        // Overrun is measured only while acceleration is strong; otherwise this step's cost is
        // zero.
        if (!variables.dscActive) {
            variables.gearTorqueSum = 0;
        } else {
            // interpolateMass(speed) gives the acceleration limit at this speed; 2.4 against a
            // limit of 2.0 gives a ratio of 0.2, and a pedal value above 90 without exceeding the
            // limit gives 0.06.
            double maxAcc = ConversionHelper.interpolateMass(speed);
            if (longitudinalAcc > maxAcc) {
                variables.accelRatio = longitudinalAcc / maxAcc - 1.0;
            } else if (gear > 90) {
                variables.accelRatio = 0.06;
            } else {
                variables.accelRatio = 0;
            }

            accelOverrunSum += variables.accelRatio;
            if (variables.accelRatio > 0) {
                accelCount++;
            }

            // Zero ratios add nothing to the sum and are not counted, so this is the mean over
            // steps with overrun: ratios 0.2, 0 and 0.4 give 0.6 / 2 = 0.3.
            variables.overspeedValue = accelCount > 0 ? accelOverrunSum / accelCount : 0;
            appendLog(String.format("acceleration_overrun: %f \ttoo_strong_acceleration_rel: %f \t",
                    variables.accelRatio,
                    variables.overspeedValue));

            // The cost is the consumption rate times the overrun ratio times the step length,
            // negated, so it lowers bf_a and the bonus-fuel sum.
            variables.gearTorqueSum = -variables.fuelCutRatio * variables.accelRatio * DrivingAnalysisConstants.General.shortDuration.getSeconds();
        }

        // During the phase, ACCEL_TOO_STRONG2 is raised as soon as the gain thresholds are met,
        // clutchPressed is clear, the mean overrun is above 0.5 and more than three steps had
        // overrun; overspeed is then set, which the grading at the phase end checks.
        if (variables.accelerationState == DrivingAnalysisVariables.AccelerationState.ACCELERATION) {
            if ((speed - variables.decelerationCounter >= 20
                    || Math.pow(speed, 2) - Math.pow(variables.decelerationCounter, 2) >= 3000
                    && !variables.overspeed)
                    && !variables.clutchPressed
                    && variables.overspeedValue > 0.5
                    && accelCount > 3) {
                sendNotification(Notification.ACCEL_TOO_STRONG2, true);
                appendLog("MTE: ACCEL_TO_STRONG2 \t");
                variables.overspeed = true;
            }
        }

        // accelerationBonusFuel collects the cost of the current phase and fuelAverage, logged as
        // bf_a, that of the trip.
        variables.accelerationBonusFuel += variables.gearTorqueSum;
        variables.fuelAverage += variables.gearTorqueSum;
        appendLog(String.format("accelerationState: %b \tbf_a: %f \t",
                variables.accelerationState == DrivingAnalysisVariables.AccelerationState.ACCELERATION,
                variables.fuelAverage));
    }

    /**
     * fuelCut is true above 1000 rpm, or on a manual gearbox while the clutch is not pressed;
     * updateDeceleration splits braking distance by it.
     */
    private void updateFuelCut() {
        variables.fuelCut = cdsInterface.engineRpm > 1000
                || (cdsInterface.gearboxType == EngineInfo.GearboxType.MANUAL && !cdsInterface.clutchPressed);
        appendLog(String.format("fuelcut: %b \t", variables.fuelCut));
    }

    /**
     * Deceleration phase machine: it detects the start of a deceleration, adds up braking,
     * coasting and sailing distances during it, classifies it when it ends, and books brake and
     * overrun energy into bf_d.
     */
    private void updateDeceleration() {

        switch (variables.decelerationState) {
            case DECELERATION:
                // The phase continues while the pedal value is at most 2 and speed is at least 20;
                // otherwise decelTimerStart times the end, and decelerationStep keeps the speed at
                // which that timer began.
                if (gear <= 2 && speed >= 20) {
                    decelTimerStart = null;
                } else {
                    if (decelTimerStart == null) {
                        decelTimerStart = now;
                        variables.decelerationStep = speed;
                    }

                    // After more than Deceleration.zeroTime the phase ends and is evaluated within
                    // this same step.
                    if (ContinuousSeconds.secondsBetween(decelTimerStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Deceleration.zeroTime)) {
                        variables.decelerationState = DrivingAnalysisVariables.DecelerationState.DECELERATION_TERMINATED;

                        if (variables.decelerationFlag && speed < variables.decelerationRate) {
                            // Brake energy comes from the drop from the reference speed to the
                            // current speed, each divided by 3.6: from 72 to 36 it is 587.5 * (400
                            // - 100) / 1000 = 176.25. Without the braking flag it is zero.
                            variables.decelerationPeak = (587.5 * (Math.pow((variables.decelerationRate / 3.6), 2) - Math.pow((speed / 3.6), 2))) / 1000;
                        } else {
                            variables.decelerationPeak = 0;
                        }

                        appendLog(String.format("brakeenergy: %f \t", variables.decelerationPeak));

                        // eq_brakedistance is 1.5 times the brake energy, truncated; values above
                        // 15 need a brake energy of at least 16 / 1.5 = 10.67 and count as heavy
                        // braking.
                        variables.shiftUpCount = (int) (variables.decelerationPeak * 1.5);
                        if (variables.shiftUpCount > 15) {
                            frequentBrakingEvents.add(now);
                        }
                        // Keep only the events of the last 40 seconds
                        frequentBrakingEvents = Sets.filter(frequentBrakingEvents, new Predicate<DateTime>() {
                            @Override
                            public boolean apply(DateTime time) {
                                return time.isAfter(now.minusSeconds(40));
                            }
                        });
                        // shiftDownCount is the number of heavy braking events in the last 40
                        // seconds, this one included.
                        variables.shiftDownCount = frequentBrakingEvents.size();

                        // A deceleration longer than Deceleration.threeSeconds or with brake
                        // energy above 15 counts toward frequent deceleration.
                        if (variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.threeSeconds)
                                || variables.decelerationPeak > 15.0) {
                            frequentDecelEvents.add(now);
                        }
                        frequentDecelEvents = Sets.filter(frequentDecelEvents, new Predicate<DateTime>() {
                            @Override
                            public boolean apply(DateTime time) {
                                return time.isAfter(now.minusSeconds(40));
                            }
                        });
                        variables.windowCounter = frequentDecelEvents.size();

                        // sunroofCounter totals coasting, sailing and brake-equivalent distance
                        // and is the denominator of the shares below; distances of 30, 50 and 20
                        // give 30, 50 and 20.
                        variables.sunroofCounter = variables.seatCounter + variables.heaterCounter + variables.shiftUpCount;

                        appendLog(String.format("coastingdistance: %d \tsailingdistance: %d \teq_brakedistance: %d \t",
                                variables.seatCounter, variables.heaterCounter, variables.shiftUpCount));

                        if (variables.sunroofCounter != 0) {
                            // Shares of coasting, sailing and braking distance in percent
                            variables.ambientTempSum = variables.seatCounter * 100 / variables.sunroofCounter;
                            variables.ambientTempMax = variables.heaterCounter * 100 / variables.sunroofCounter;
                            variables.ambientTempMin = variables.shiftUpCount * 100 / variables.sunroofCounter;
                        }

                        // acCounter is the speed lost from the start of the phase to the start of
                        // the end timer.
                        variables.acCounter = variables.recircCounter - variables.decelerationStep;

                        // Avoids a division by zero
                        if ((variables.rainCounter + variables.tempCounter) != 0 && cdsInterface.gearboxType == EngineInfo.GearboxType.MANUAL) {
                            // Share of braking distance with fuel cut: 30 with and 10 without
                            // gives 75; automatic gearboxes, or no braking distance, give 100.
                            variables.tempAverage = variables.tempCounter * 100 / (variables.rainCounter + variables.tempCounter);
                        } else {
                            variables.tempAverage = 100.0;
                        }

                        appendLog(String.format("brakedisnofc: %d \tbrakedisfc: %d \tbrake_fc_ratio: %f \tdecel_delta_speed: %d \t",
                                variables.rainCounter,
                                variables.tempCounter,
                                variables.tempAverage,
                                variables.acCounter));
                        // A deceleration is classified only if it lasted more than
                        // Deceleration.sixSeconds or had brake energy above 15, and lost more than
                        // 5 in speed.
                        if ((variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.sixSeconds)
                                || variables.decelerationPeak > 15.0)
                                && variables.acCounter > 5) {
                            ContinuousSeconds deltaAcT;
                            if (variables.acStartTime != null) {
                                deltaAcT = ContinuousSeconds.secondsBetween(variables.acStartTime, now).abs();
                            } else {
                                deltaAcT = ContinuousSeconds.ZERO;
                            }
                            appendLog(String.format("time passed since decel_time_mte: %s \t", deltaAcT));
                            // acOn means a long coasting or sailing notice was already given in
                            // this phase; within Deceleration.fifteenSeconds of it only a
                            // try-again notice follows, chosen by the braking share: above 0 up to
                            // 5 gives TRYAGAIN, above 5 gives TRYAGAIN2. Later, the normal chain
                            // applies.
                            if (variables.acOn && deltaAcT.isLessThan(DrivingAnalysisConstants.Deceleration.fifteenSeconds)) {
                                if (!(variables.ambientTempMin <= 0.0)) {
                                    if (variables.ambientTempMin > 0.0 && variables.ambientTempMin <= 5.0) {
                                        sendNotification(Notification.DECEL_MTE_TRYAGAIN, true);
                                        appendLog("MTE: TRYAGAIN \t");
                                    } else if (variables.ambientTempMin > 5.0) {
                                        sendNotification(Notification.DECEL_MTE_TRYAGAIN2, true);
                                        appendLog("MTE: TRYAGAIN2 \t");
                                    }
                                }
                            } else if (!(variables.acPower < -6.0)) {
                                if (variables.shiftDownCount > 3) {
                                    // Clearing the set after the notice means the next
                                    // frequent-braking notice needs four new events.
                                    frequentBrakingEvents.clear();
                                    variables.shiftDownCount = 0;
                                    sendNotification(Notification.DECEL_FREQUENT_BRAKING, true);
                                    appendLog("MTE: DECEL_FREQUENT_BRAKING \t");
                                } else if (variables.decelerationPeak > 100.0) {
                                    sendNotification(Notification.DECEL_HIGH_BRAKEENERGY, true);
                                    appendLog("MTE: DECEL_HIGH_BRAKEENERGY \t");
                                } else if (variables.windowCounter > 3) {
                                    frequentDecelEvents.clear();
                                    variables.windowCounter = 0;
                                    sendNotification(Notification.DECEL_FREQUENT_DECELERATION, true);
                                    appendLog("MTE: DECEL_FREQUENT_DECELERATION \t");
                                } else if (variables.decelerationPeak > 33.0
                                        && decelStartTime.minus(variables.accelerationDuration).abs().isLessThan(DrivingAnalysisConstants.Deceleration.oneSecondDecel)) {
                                    sendNotification(Notification.DECEL_BRAKING_AFTER_ACCEL, true);
                                    appendLog("MTE: DECEL_BRAKING_AFTER_ACCEL \t");
                                } else if (variables.ambientTempMin <= 12.0) {
                                    if (!variables.decelerationFlag) {
                                        if (variables.ambientTempSum <= 26.0) {
                                            if (variables.ambientTempMax > 75.0) {
                                                if (variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.eightSecondsA)
                                                        && variables.idleDuration.isLessOrEqual(DrivingAnalysisConstants.Deceleration.twentyTwoSeconds)
                                                        && !variables.dscActive) {
                                                    sendNotification(Notification.DECEL_SAILING_SHORT, true);
                                                    appendLog("MTE: DECEL_SAILING_SHORT \t");
                                                } else if (variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.twentyTwoSeconds)
                                                        && !variables.dscActive) {
                                                    sendNotification(Notification.DECEL_SAILING_LONG, true);
                                                    appendLog("MTE: DECEL_SAILING_LONG \t");
                                                }
                                            } else if (variables.ambientTempMax <= 75.0
                                                    && variables.idleDuration.isGreaterOrEqual(DrivingAnalysisConstants.Deceleration.eightSecondsC)
                                                    && !variables.dscActive) {
                                                sendNotification(Notification.DECEL_COASTING_SAILING, true);
                                                appendLog("MTE: DECEL_COASTING_SAILING \t");
                                            }
                                        } else if (variables.ambientTempSum > 26.0
                                                && variables.ambientTempSum <= 74.0
                                                && !variables.dscActive) {
                                            if (variables.idleDuration.isGreaterOrEqual(DrivingAnalysisConstants.Deceleration.eightSecondsE)) {
                                                sendNotification(Notification.DECEL_COASTING_SAILING, true);
                                                appendLog("MTE: DECEL_COASTING_SAILING \t");
                                            }
                                        } else if (variables.ambientTempSum > 74.0 && !variables.acRainActive) {
                                            if (variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.sevenSeconds)
                                                    && variables.idleDuration.isLessOrEqual(DrivingAnalysisConstants.Deceleration.eighteenSeconds)
                                                    && !variables.dscActive) {
                                                sendNotification(Notification.DECEL_COASTING_SHORT, true);
                                                appendLog("MTE: DECEL_COASTING_SHORT \t");
                                            } else if (variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.eighteenSeconds)
                                                    && !variables.dscActive) {
                                                sendNotification(Notification.DECEL_COASTING_LONG, true);
                                                appendLog("MTE: DECEL_COASTING_LONG \t");
                                            }
                                        }
                                    }
                                } else if (variables.ambientTempMin > 12.0
                                        && variables.ambientTempMin <= 88.0) {

                                    if (variables.tempAverage > 50.0) {
                                        if (variables.ambientTempMax > 25.0) {
                                            if (variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.fourSecondsK)) {
                                                sendNotification(Notification.DECEL_SAILING_BRAKING, true);
                                                appendLog("MTE: DECEL_SAILING_BRAKING \t");
                                            }
                                        } else if (variables.ambientTempMax <= 25.0) {
                                            if (variables.ambientTempSum >= variables.ambientTempMin
                                                    && variables.idleDuration.isGreaterOrEqual(DrivingAnalysisConstants.Deceleration.fourSecondsL)) {
                                                sendNotification(Notification.DECEL_COASTING_BRAKING, true);
                                                appendLog("MTE: DECEL_COASTING_BRAKING \t");
                                            } else if (variables.ambientTempSum < variables.ambientTempMin
                                                    && variables.idleDuration.isGreaterOrEqual(DrivingAnalysisConstants.Deceleration.fourSecondsM)) {
                                                sendNotification(Notification.DECEL_BRAKING_COASTING, true);
                                                appendLog("MTE: DECEL_BRAKING_COASTING \t");
                                            }
                                        }
                                    } else if (variables.tempAverage <= 50.0) {
                                        if (variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.twoSeconds)) {
                                            sendNotification(Notification.DECEL_NOFCBRAKING, true);
                                            appendLog("MTE: DECEL_NOFCBRAKING \t");
                                        } else {
                                            appendLog(String.format("no MTE DECEL_NOFCBRAKING because decel_time is %s", variables.idleDuration));
                                        }
                                    }
                                } else if (variables.ambientTempMin > 88.0) {
                                    if (variables.tempAverage > 50.0
                                            && variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.oneSecondO)) {
                                        sendNotification(Notification.DECEL_BRAKING, true);
                                        appendLog("MTE: DECEL_BRAKING \t");
                                    } else if (variables.tempAverage <= 50.0
                                            && variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.threeSecondsP)) {
                                        sendNotification(Notification.DECEL_NOFCBRAKING, true);
                                        appendLog("MTE: DECEL_NOFCBRAKING \t");
                                    }
                                }
                            }
                        }
                        // decelStart is cleared so the next detection starts a fresh timer.
                        decelStart = null;
                    }

                }
                break;
            case DECELERATION_TERMINATED:
                // DECELERATION_TERMINATED lasts one step; the reference speed goes back to 65535,
                // which the detection below reads as not set, and the step falls through to
                // detection.
                variables.decelerationState = DrivingAnalysisVariables.DecelerationState.NO_DECELERATION;
                variables.decelerationRate = 65535.0;
                decelStart = null;
                // fall through
            case NO_DECELERATION:
                // Detection runs while the pedal value is at most 2 and speed is valid and above
                // 23. The reference speed starts at the current speed and is then advanced each
                // step by interpolateAltitude of itself times the step length and 3.6.
                if (gear <= 2 && speed != 65535L && speed > 23) {
                    if (variables.decelerationRate == 65535.0) {
                        variables.decelerationRate = speed;
                    } else {
                        variables.decelerationRate = variables.decelerationRate
                                + ConversionHelper.interpolateAltitude(variables.decelerationRate) * DrivingAnalysisConstants.General.shortDuration.getSeconds() * 3.6;
                    }
                    // Braking while the reference is above the actual speed starts a braking
                    // deceleration at once; otherwise a non-braking one starts after more than
                    // Deceleration.decelLevelR2.
                    if (variables.decelerationRate > speed && cdsInterface.brakePressed) {
                        variables.decelerationState = DrivingAnalysisVariables.DecelerationState.DECELERATION;
                        variables.decelerationFlag = true;
                    } else {
                        if (decelStart == null) {
                            decelStart = now;
                        }
                        if (ContinuousSeconds.secondsBetween(decelStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Deceleration.decelLevelR2)) {
                            variables.decelerationState = DrivingAnalysisVariables.DecelerationState.DECELERATION;
                            variables.decelerationFlag = false;
                        }
                    }
                } else {
                    variables.decelerationRate = 65535.0;
                    decelStart = null;
                }
                // Entering the phase records its start trip time, time and mileage, resets the
                // reference to the current speed, and clears all per-phase distances, flags and
                // shares.
                if (variables.decelerationState == DrivingAnalysisVariables.DecelerationState.DECELERATION) {
                    decelStartTime = variables.speedDuration;
                    variables.decelerationStartTime = now;
                    variables.decelerationStartMileage = cdsInterface.odometerValue;
                    variables.decelerationBonusFuel = 0;
                    variables.decelerationRate = speed;
                    variables.recircCounter = speed;
                    variables.acOn = false;
                    variables.coasting = false;
                    variables.engineOverrun = false;
                    // acPower starts at the current acceleration and later keeps the minimum, the
                    // strongest deceleration of the phase.
                    variables.acPower = longitudinalAcc;
                    decelTimerStart = null;
                    variables.decelerationPeak = 0;
                    variables.tempCounter = 0;
                    variables.rainCounter = 0;
                    variables.shiftUpCount = 0;
                    variables.seatCounter = 0;
                    variables.heaterCounter = 0;
                    variables.ambientTempMin = 0.0;
                    variables.acRainActive = false;
                }
                break;
            default:
                throw new AssertionError("Unknown deceleration state.");
        }
        appendLog(String.format("decelerationState: %b \t", variables.decelerationState == DrivingAnalysisVariables.DecelerationState.DECELERATION));

        // Energy for bf_d depends on the state: the DECELERATION_TERMINATED step books the brake
        // energy, DECELERATION steps book high-rpm overrun, and other states book nothing.
        if (variables.decelerationState == DrivingAnalysisVariables.DecelerationState.DECELERATION_TERMINATED) {
            if (variables.decelerationFlag) {
                // When braking occurred, the brake energy ends up as a negative bonus-fuel
                // contribution: the fuel that energy took, by the fuel's energy per litre.
                variables.gearShiftRatio = -variables.decelerationPeak * 1000.0 / (0.42 * variables.fuelThreshold) * 1000.0;
            }
        } else if (variables.decelerationState == DrivingAnalysisVariables.DecelerationState.DECELERATION) {
            // idleDuration is the time since the phase began, in trip time.
            variables.idleDuration = decelStartTime.minus(variables.speedDuration).abs();
            variables.decelerationRate = variables.decelerationRate
                    + ConversionHelper.interpolateAltitude(variables.decelerationRate) * DrivingAnalysisConstants.General.shortDuration.getSeconds() * 3.6;

            if (cdsInterface.brakePressed) {
                variables.braking = true;
                if (!variables.decelerationFlag) {
                    variables.decelerationFlag = true;
                }
            } else {
                variables.braking = false;
            }
            appendLog(String.format("braking: %b \t", variables.braking));

            // variables.coasting, logged as sailing, means at most 890 rpm on a gearbox other than
            // AUTOMATIC or STEPTRONIC, or gear N on those two, in each case without braking and
            // above 23.
            if (cdsInterface.gearboxType != EngineInfo.GearboxType.AUTOMATIC && cdsInterface.gearboxType != EngineInfo.GearboxType.STEPTRONIC) {
                if (cdsInterface.engineRpm <= 890 && !variables.braking && speed != 65535L && speed > 23) {
                    variables.coasting = true;
                } else {
                    variables.coasting = false;
                }
            } else if (cdsInterface.drivingGear == DrivingGear.N && !variables.braking && speed != 65535L && speed > 23) {
                variables.coasting = true;
            } else {
                variables.coasting = false;
            }
            appendLog(String.format("sailing: %b \t", variables.coasting));

            // variables.engineOverrun, logged as coasting, means above 890 rpm on a gearbox other
            // than AUTOMATIC or STEPTRONIC, or a gear other than N with a pedal value of at most 2
            // on those two, again without braking and above 23.
            if (cdsInterface.gearboxType != EngineInfo.GearboxType.AUTOMATIC && cdsInterface.gearboxType != EngineInfo.GearboxType.STEPTRONIC) {
                if (cdsInterface.engineRpm > 890 && !variables.braking && speed != 65535L && speed > 23) {
                    variables.engineOverrun = true;
                } else {
                    variables.engineOverrun = false;
                }
            } else if (cdsInterface.drivingGear != DrivingGear.N && !variables.braking && gear <= 2 && speed != 65535L && speed > 23) {
                variables.engineOverrun = true;
            } else {
                variables.engineOverrun = false;
            }

            appendLog(String.format("coasting: %b \t", variables.engineOverrun));

            // Each distance grows per step by speed / 3.6 times the step length, truncated by the
            // int cast; at 72 with a 0.5-second step that adds 10. Braking distance goes to
            // tempCounter with fuel cut, to rainCounter without it on other than AUTOMATIC or
            // STEPTRONIC, and rainCounter is zeroed on those two.
            if (variables.braking) {
                if (variables.fuelCut) {
                    variables.tempCounter = (int) (variables.tempCounter + speed / 3.6 * DrivingAnalysisConstants.General.shortDuration.getSeconds());
                } else if (cdsInterface.gearboxType != EngineInfo.GearboxType.AUTOMATIC && cdsInterface.gearboxType != EngineInfo.GearboxType.STEPTRONIC) {
                    variables.rainCounter = (int) (variables.rainCounter + speed / 3.6 * DrivingAnalysisConstants.General.shortDuration.getSeconds());
                } else {
                    variables.rainCounter = 0;
                }

                variables.acPower = Math.min(variables.acPower, longitudinalAcc);
                appendLog(String.format("top_decel: %f \t", variables.acPower));
            }
            if (variables.engineOverrun) {
                variables.seatCounter = (int) (variables.seatCounter + speed / 3.6 * DrivingAnalysisConstants.General.shortDuration.getSeconds());
            }

            // Coasting without braking for more than Deceleration.eighteenSeconds raises
            // DECEL_COASTING_LONG once in the phase; acOn and acStartTime then limit the
            // end-of-phase evaluation to a try-again notice. acRainActive blocks it.
            if (!variables.decelerationFlag
                    && !variables.acRainActive
                    && variables.engineOverrun
                    && !variables.acOn
                    && variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.eighteenSeconds)
                    && !strongAccel) {
                sendNotification(Notification.DECEL_COASTING_LONG, true);
                appendLog("MTE: DECEL_COASTING_LONG \t");
                variables.acOn = true;
                variables.acStartTime = now;
            }

            if (variables.coasting) {
                variables.heaterCounter = (int) (variables.heaterCounter + speed / 3.6 * DrivingAnalysisConstants.General.shortDuration.getSeconds());
            }

            // Sailing without braking for more than Deceleration.twentyTwoSeconds raises
            // DECEL_SAILING_LONG once in the phase, with the same effect on the later evaluation.
            if (!variables.decelerationFlag
                    && variables.coasting
                    && !variables.acOn
                    && variables.idleDuration.isGreaterThan(DrivingAnalysisConstants.Deceleration.twentyTwoSeconds)
                    && !strongAccel) {
                sendNotification(Notification.DECEL_SAILING_LONG, true);
                appendLog("MTE: DECEL_SAILING_LONG \t");
                variables.acOn = true;
                variables.acStartTime = now;
            }

            // High-rpm overrun with negative torque and a pedal value of at most 2 costs energy in
            // proportion to rpm above 4000 times torque: 4500 rpm and -50 give 500 * pi * -50 *
            // 1000 / (12.6 * fuelThreshold), a negative value. acRainActive then blocks the
            // long-coasting notices for the phase.
            if (variables.engineOverrun) {
                if (cdsInterface.engineRpm > 4000
                        && cdsInterface.engineTorque < 0
                        && gear <= 2) {
                    variables.gearShiftRatio = (cdsInterface.engineRpm - 4000) * Math.PI * cdsInterface.engineTorque * 1000.0
                            / (12.6 * variables.fuelThreshold);
                    variables.acRainActive = true;
                } else {
                    variables.gearShiftRatio = 0;
                }
            }
            // Only the DECELERATION energy is scaled by the step length here; the brake energy
            // booked on the DECELERATION_TERMINATED step is not.
            variables.gearShiftRatio *= DrivingAnalysisConstants.General.shortDuration.getSeconds();
        } else {
            variables.gearShiftRatio = 0;
        }

        if (variables.decelerationState == DrivingAnalysisVariables.DecelerationState.DECELERATION) {
            appendLog(String.format("flag_braking_active: %b \t", variables.decelerationFlag));
        }

        // windowTemp, logged as bf_d, collects the energy over the trip and decelerationBonusFuel
        // over the current phase.
        variables.windowTemp += variables.gearShiftRatio;
        variables.decelerationBonusFuel += variables.gearShiftRatio;
        appendLog(String.format("bf_d: %f \t", variables.windowTemp));


    }

    /**
     * Detects an upshift prompt that is not followed, runs a four-state machine for it, and books
     * the cost of driving with the prompt shown into bf_g.
     */
    private void updateGearShifting() {
        // **************************
        // Output from gear shifting analysis: bf_g
        // **************************
        if (variables.lastGear != 255 && variables.lastGear > 2 && gear <= 2) {
            lastGearChangeTime = variables.speedDuration;
        }
        variables.windowDuration = variables.speedDuration.minus(lastGearChangeTime);

        upshift = shiftIndicator == DrivingShiftIndicator.UPSHIFT;

        switch (variables.gearShiftingState) {
            case APPROPRIATE_GEAR:
                // A prompt shown longer than Gear.shortHold moves to WRONG_GEAR; GONG1 is raised
                // only after that pedal interval, with a steering angle below 25 in magnitude, a
                // gearbox other than AUTOMATIC or STEPTRONIC, and one of the listed vehicle
                // countries.
                if (upshift) {
                    if (gearUpStart == null) {
                        gearUpStart = now;
                    }
                    if (ContinuousSeconds.secondsBetween(gearUpStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Gear.shortHold)) {
                        gearUpStart = null;
                        variables.gearShiftingState = DrivingAnalysisVariables.GearShiftingState.WRONG_GEAR;
                        variables.gearShiftTime = now;
                        variables.gearShiftCount = cdsInterface.odometerValue;
                        variables.seatTempSum = 0;
                        if (variables.windowDuration.isGreaterThan(DrivingAnalysisConstants.Gear.oneSecond)
                                && Math.abs(cdsInterface.steeringWheelAngle) < 25
                                && cdsInterface.gearboxType != EngineInfo.GearboxType.AUTOMATIC
                                && cdsInterface.gearboxType != EngineInfo.GearboxType.STEPTRONIC
                                && (cdsInterface.vehicleCountry == VehicleCountry.EAST_CENTRAL_EUROPE
                                || cdsInterface.vehicleCountry == VehicleCountry.DE
                                || cdsInterface.vehicleCountry == VehicleCountry.GB
                                || cdsInterface.vehicleCountry == VehicleCountry.BE
                                || cdsInterface.vehicleCountry == VehicleCountry.JP)) {
                            sendNotification(Notification.GONG1, true);
                            appendLog("MTE: GONG1 \t");
                        }
                        if (gearWrongStart != null) {
                            gearWrongStart = null;
                        }
                    }
                } else {
                    if (gearUpStart != null) {
                        gearUpStart = null;
                    }
                }
                break;
            case WRONG_GEAR:
                // In WRONG_GEAR the prompt disappearing for more than Gear.zeroDuration stores the
                // event; the prompt staying longer than Gear.longHold, timed from the first step
                // in this state, escalates to WRONG_GEAR2 under the same notice conditions.
                if (!upshift) {
                    if (gearWrongStart == null) {
                        gearWrongStart = now;
                    }
                    if (ContinuousSeconds.secondsBetween(gearWrongStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Gear.zeroDuration)) {
                        variables.gearShiftingState = DrivingAnalysisVariables.GearShiftingState.STORE_EVENT;
                    }
                    if (gearUpStart != null) {
                        gearUpStart = null;
                    }
                } else {
                    if (gearUpStart == null) {
                        gearUpStart = now;
                    }
                    if (ContinuousSeconds.secondsBetween(gearUpStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Gear.longHold)) {
                        variables.gearShiftingState = DrivingAnalysisVariables.GearShiftingState.WRONG_GEAR2;
                        if (variables.windowDuration.isGreaterThan(DrivingAnalysisConstants.Gear.oneSecond)
                                && Math.abs(cdsInterface.steeringWheelAngle) < 25
                                && cdsInterface.gearboxType != EngineInfo.GearboxType.AUTOMATIC
                                && cdsInterface.gearboxType != EngineInfo.GearboxType.STEPTRONIC
                                && (cdsInterface.vehicleCountry == VehicleCountry.EAST_CENTRAL_EUROPE
                                || cdsInterface.vehicleCountry == VehicleCountry.DE
                                || cdsInterface.vehicleCountry == VehicleCountry.GB
                                || cdsInterface.vehicleCountry == VehicleCountry.BE
                                || cdsInterface.vehicleCountry == VehicleCountry.JP)) {
                            sendNotification(Notification.WRONG_GEAR2, true);
                            appendLog("MTE: WRONG_GEAR2 \t");
                        }
                    }
                    if (gearWrongStart != null) {
                        gearWrongStart = null;
                    }
                }
                break;
            case WRONG_GEAR2:
                // WRONG_GEAR2 waits for the prompt to disappear for more than Gear.zeroDuration.
                if (!upshift) {
                    if (gearWrongStart == null) {
                        gearWrongStart = now;
                    }
                    if (ContinuousSeconds.secondsBetween(gearWrongStart, now).abs().isGreaterThan(DrivingAnalysisConstants.Gear.zeroDuration)) {
                        variables.gearShiftingState = DrivingAnalysisVariables.GearShiftingState.STORE_EVENT;
                    }
                } else {
                    if (gearWrongStart != null) {
                        gearWrongStart = null;
                    }
                }
                break;
            case STORE_EVENT:
                // STORE_EVENT lasts one step: it withdraws both notices and returns to
                // APPROPRIATE_GEAR.
                variables.gearShiftingState = DrivingAnalysisVariables.GearShiftingState.APPROPRIATE_GEAR;
                sendNotification(Notification.GONG1, false);
                sendNotification(Notification.WRONG_GEAR2, false);
                if (gearUpStart != null) {
                    gearUpStart = null;
                }
                break;
            default:
                throw new AssertionError("Unknown gear shifting state.");
        }

        // While the prompt shows, its first second costs a fixed -0.009 per step and later steps
        // cost interpolateTempA(speed) times the consumption rate times the step length;
        // seatTempMax (bf_g) collects it for the trip and seatTempSum for the current wrong-gear
        // phase. upshiftStart clears as soon as the prompt goes away.
        if (upshift) {
            if (upshiftStart == null) {
                upshiftStart = now;
            }

            if (ContinuousSeconds.secondsBetween(upshiftStart, now).abs().getSeconds() < 1) {
                variables.upshiftBonusFuel = -0.009;
            } else {
                double interpolation = ConversionHelper.interpolateTempA(speed);
                variables.upshiftBonusFuel = interpolation * variables.fuelCutRatio * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            }
            variables.seatTempMax += variables.upshiftBonusFuel;
            variables.seatTempSum += variables.upshiftBonusFuel;
        } else {
            upshiftStart = null;
        }

        appendLog(String.format("shiftup: %b \tbf_g: %f \t", upshift, variables.seatTempMax));
    }

    /**
     * Start-stop analysis: at standstill it books a standing bonus while the start-stop function
     * is active, sums the active time, and raises notices when it is inactive.
     */
    private void updateMsa() {
        // Keeping the previous total lets the end of the method raise COUNTMSA only when the total
        // changed.
        ContinuousSeconds previousMsaT = variables.seatHeatingDuration;
        if (speed == 0) {
            if (cdsInterface.startStopActive) {
                appendLog("msa on \t");
                variables.seatHeatingOn = true;
                // Each active standstill step adds 0.03 times the step length to bf_e, so 0.015
                // with a 0.5-second step; the first such step of a stop stores its trip time in
                // heaterDuration and raises MSA0.
                double standingBonusFuel = 0.03 * DrivingAnalysisConstants.General.shortDuration.getSeconds();
                variables.heaterTemp += standingBonusFuel;
                variables.heaterTempMax = standingBonusFuel + variables.heaterTempMax;
                if (variables.heaterDuration == ContinuousSeconds.ZERO) {
                    variables.heaterDuration = variables.speedDuration;
                    variables.heaterStartTime = now;
                    variables.heaterCountValue = cdsInterface.odometerValue;
                    appendLog("MTE: MSA0 \t");
                    sendNotification(Notification.MSA0, true);
                }
            } else {
                // When start-stop turns inactive, or the vehicle moves, the active span (current
                // trip time minus heaterDuration) is added to seatHeatingDuration and
                // heaterDuration returns to ZERO.
                if (variables.heaterDuration != ContinuousSeconds.ZERO) {
                    variables.constantDrivingDuration = variables.speedDuration;
                    ContinuousSeconds msaDuration = variables.constantDrivingDuration.minus(variables.heaterDuration);
                    variables.cruiseDuration = msaDuration;
                    variables.seatHeatingDuration = variables.seatHeatingDuration.plus(msaDuration);
                    variables.heaterDuration = ContinuousSeconds.ZERO;
                }
                if (variables.heaterTempMax != 0) {
                    variables.heaterTempMax = 0;
                }
            }

            if (!cdsInterface.startStopActive) {
                appendLog("msa: off \t");
                variables.seatHeatingOn = false;
                // With start-stop inactive and the clutch held longer than
                // MinimalismFeatures.holdTime, MSA3 fires once per press when it is above 3
                // outside; cruiseActive stops repeats until the clutch is released.
                if (cdsInterface.clutchPressed) {
                    if (msaStart == null) {
                        msaStart = now;
                        variables.cruiseActive = true;
                    }
                    if (variables.cruiseActive
                            && ContinuousSeconds.secondsBetween(msaStart, now).abs().isGreaterThan(DrivingAnalysisConstants.MinimalismFeatures.holdTime)
                            && cdsInterface.outsideTemperature > 3.0) {
                        sendNotification(Notification.MSA3, true);
                        appendLog("MTE: MSA3 \t");
                        variables.cruiseActive = false;
                    }
                } else {
                    msaStart = null;
                }
            } else {
                msaStart = null;
            }

            // Start-stop inactive for longer than holdTime, after the vehicle has moved at least
            // once, raises MSA4 once per inactive span and opens the reward window; reactivation
            // within General.halfMinute earns a REWARD.
            if (!cdsInterface.startStopActive) {
                appendLog("msa: deactivated \t");
                variables.seatHeatingOn = false;
                if (msaDeactivatedStart == null) {
                    msaDeactivatedStart = now;
                    variables.cruiseEnabled = true;
                }
                if (ContinuousSeconds.secondsBetween(msaDeactivatedStart, now).abs().isGreaterThan(DrivingAnalysisConstants.MinimalismFeatures.holdTime)
                        && variables.cruiseEnabled && variables.hasDriven) {
                    sendNotification(Notification.MSA4, true);
                    appendLog("MTE: MSA4 \t");
                    msaRewardTime = now;
                    variables.cruiseEnabled = false;
                }
            } else {
                msaDeactivatedStart = null;
                if (msaRewardTime != null) {
                    if (ContinuousSeconds.secondsBetween(msaRewardTime, now).abs().isLessOrEqual(DrivingAnalysisConstants.General.halfMinute)) {
                        sendNotification(Notification.REWARD, true);
                        appendLog("MTE: REWARD \t");
                    }
                    msaRewardTime = null;
                }
            }
        } else {
            if (variables.heaterDuration != ContinuousSeconds.ZERO) {
                variables.constantDrivingDuration = variables.speedDuration;
                ContinuousSeconds msaDuration = variables.constantDrivingDuration.minus(variables.heaterDuration);
                variables.cruiseDuration = msaDuration;
                variables.seatHeatingDuration = variables.seatHeatingDuration.plus(msaDuration);
                variables.heaterDuration = ContinuousSeconds.ZERO;
            }
            if (variables.heaterTempMax != 0) {
                variables.heaterTempMax = 0;
            }
            msaStart = null;
        }

        // After more than General.halfMinute of summed active time MSA2 fires and the total
        // restarts at ZERO.
        if (variables.seatHeatingDuration.isGreaterThan(DrivingAnalysisConstants.General.halfMinute)) {
            sendNotification(Notification.MSA2, true);
            appendLog("MTE: MSA2 \t");
            variables.seatHeatingDuration = ContinuousSeconds.ZERO;
        }
        if (!previousMsaT.equals(variables.seatHeatingDuration)) {
            sendNotification(Notification.COUNTMSA, variables.seatHeatingDuration);
        }
        appendLog(String.format("bf_e: %f \t", variables.heaterTemp));
    }

    /**
     * All three updates add their costs to sunroofAngle, logged as bf_c at the end of
     * updateRearHeaters.
     */
    private void updateWindowsAndSunroof() {
        updateWindows();
        updateAirConditioning();
        updateRearHeaters();
    }

    private void updateWindows() {
        appendLog(String.format("windowdr: %b \twindowps: %b \t",
                cdsInterface.frontLeftWindowOpen,
                cdsInterface.rearLeftWindowOpen));
        appendLog(String.format("windowdr_slot: %d \twindowps_slot: %d \t",
                cdsInterface.windowPosition,
                cdsInterface.rearLeftWindowPosition));
        // Open windows or sunroof count only at a valid speed of at least 80; a window counts from
        // position 10 and the sunroof from 15, skipping positions 127 and 255.
        boolean motorwayDriving80Chunk =
                speed != 65535
                        && speed >= 80;

        boolean windowOpenPosition =
                cdsInterface.windowPosition != 127
                        && cdsInterface.windowPosition >= 10
                        || cdsInterface.rearLeftWindowPosition != 127
                        && cdsInterface.rearLeftWindowPosition >= 10;

        // The first open step records start time, mileage and a cleared phase ratio; any closed
        // step withdraws the notices.
        if (motorwayDriving80Chunk && windowOpenPosition) {
            variables.windowState = DrivingAnalysisVariables.WindowState.OPEN;
            if (windowOpenStart == null) {
                windowOpenStart = now;
                variables.windowStateTime = now;
                variables.windowStateCount = cdsInterface.odometerValue;
                variables.windowStateRatio = 0;
            }
        } else {
            variables.windowState = DrivingAnalysisVariables.WindowState.CLOSED;
            windowOpenStart = null;
            sendNotification(Notification.WINDOWOPEN1, false);
            sendNotification(Notification.WINDOWOPEN2, false);
        }
        appendLog(String.format("windowopenover80: %b \t", variables.windowState == DrivingAnalysisVariables.WindowState.OPEN));


        boolean sunroofOpenPosition =
                cdsInterface.sunroofPosition != 255
                        && cdsInterface.sunroofPosition >= 15;
        if (motorwayDriving80Chunk && sunroofOpenPosition) {
            variables.sunroofState = DrivingAnalysisVariables.SunroofState.OPEN;
            if (sunroofOpenStart == null) {
                sunroofOpenStart = now;
                variables.sunroofTime = now;
                variables.sunroofCountValue = cdsInterface.odometerValue;
                variables.sunroofRatio = 0;
            }
        } else {
            variables.sunroofState = DrivingAnalysisVariables.SunroofState.CLOSED;
            sunroofOpenStart = null;
            sendNotification(Notification.SUNROOFOPEN1, false);
            sendNotification(Notification.WINDOWOPEN2, false);

        }
        appendLog(String.format("sunroofopenover80: %b \t", variables.sunroofState == DrivingAnalysisVariables.SunroofState.OPEN));

        // After threshold60Seconds open, WINDOWOPEN1 fires and its timer is cleared; while the
        // window stays open the next step restarts the timer, so the notice can come again after
        // another period.
        if (windowOpenStart != null) {
            if (ContinuousSeconds.secondsBetween(windowOpenStart, now).abs().isGreaterOrEqual(variables.threshold60Seconds)) {
                sendNotification(Notification.WINDOWOPEN1, true);
                appendLog("MTE: WINDOWOPEN1 \t");
                windowRewardTime = now;
                windowOpenStart = null;
            }
        }
        // A REWARD follows if the window is closed within General.halfMinute of the notice; after
        // that the window lapses.
        if (windowRewardTime != null) {
            if (variables.windowState == DrivingAnalysisVariables.WindowState.CLOSED) {
                if (ContinuousSeconds.secondsBetween(windowRewardTime, now).abs().isLessThan(DrivingAnalysisConstants.General.halfMinute)) {
                    sendNotification(Notification.REWARD, true);
                    appendLog("MTE: REWARD \t");
                    windowRewardTime = null;
                }
            }
            if (windowRewardTime != null && ContinuousSeconds.secondsBetween(windowRewardTime, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.halfMinute)) {
                windowRewardTime = null;
            }
        }

        if (sunroofOpenStart != null) {
            if (ContinuousSeconds.secondsBetween(sunroofOpenStart, now).abs().isGreaterOrEqual(variables.threshold180Seconds)) {
                sendNotification(Notification.SUNROOFOPEN1, true);
                appendLog("MTE: SUNROOFOPEN1 \t");
                sunroofRewardTime = now;
                sunroofOpenStart = null;
            }
        }
        if (sunroofRewardTime != null) {
            if (variables.sunroofState == DrivingAnalysisVariables.SunroofState.CLOSED) {
                if (ContinuousSeconds.secondsBetween(sunroofRewardTime, now).abs().isLessThan(DrivingAnalysisConstants.General.halfMinute)) {
                    sendNotification(Notification.REWARD, true);
                    appendLog("MTE: REWARD \t");
                    sunroofRewardTime = null;
                }
            }
            if (sunroofRewardTime != null && ContinuousSeconds.secondsBetween(sunroofRewardTime, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.halfMinute)) {
                sunroofRewardTime = null;
            }
        }

        // Window and sunroof both open for threshold50Seconds raise WINDOWOPEN2 and restart both
        // timers; this runs after the single checks, so a timer they cleared in this step skips
        // it.
        if (windowOpenStart != null && sunroofOpenStart != null) {
            if (ContinuousSeconds.secondsBetween(windowOpenStart, now).abs().isGreaterOrEqual(variables.threshold50Seconds)
                    && ContinuousSeconds.secondsBetween(sunroofOpenStart, now).abs().isGreaterOrEqual(variables.threshold50Seconds)) {
                sendNotification(Notification.WINDOWOPEN2, true);
                appendLog("MTE: WINDOWOPEN2 \t");
                windowOpenStart = null;
                sunroofOpenStart = null;
            }
        }

        if (variables.windowStateTime != null && variables.windowState != DrivingAnalysisVariables.WindowState.OPEN) {
            variables.windowStateTime = null;
        }
        // Each open step adds interpolateRpmA(speed) times the step length times the consumption
        // rate to the phase ratio and to bf_c; the sunroof does the same with interpolateRpmB.
        if (variables.windowState == DrivingAnalysisVariables.WindowState.OPEN) {
            double iRA = ConversionHelper.interpolateRpmA(speed);
            double sD = iRA * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            double fCR = sD * variables.fuelCutRatio;

            variables.windowStateRatio += fCR;
            variables.sunroofAngle += fCR;

            appendLog(String.format("bonusfuel_windowopen: %f \t", fCR));
        }

        if (variables.sunroofTime != null && variables.sunroofState != DrivingAnalysisVariables.SunroofState.OPEN) {
            variables.sunroofTime = null;
        }
        if (variables.sunroofState == DrivingAnalysisVariables.SunroofState.OPEN) {
            double iRB = ConversionHelper.interpolateRpmB(speed);
            double sD = iRB * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            double fCR = sD * variables.fuelCutRatio;

            variables.sunroofRatio += fCR;
            variables.sunroofAngle += fCR;

            appendLog(String.format("bonusfuel_sunroofopen: %f \t", fCR));
        }
    }

    /**
     * Climate analysis: four independent state machines (low target temperature, AC without rain,
     * AC not necessary, recirculation off), each with a notice timer, a reward window and a
     * per-step addition to bf_c.
     */
    private void updateAirConditioning() {
        appendLog(String.format("accompressor: %b \tblowerauto: %b \texttemp: %f \ttargettemp: %d \t",
                cdsInterface.acCompressorOn,
                cdsInterface.climateSettingOn,
                cdsInterface.outsideTemperature,
                cdsInterface.climateSetting));

        // LOW is entered when the compressor runs in auto mode with a target below 18 and it is
        // above 15 outside (255.0 excluded); the target at that time is kept in targetTempCount.
        if (cdsInterface.acCompressorOn
                && cdsInterface.outsideTemperature != 255.0
                && cdsInterface.outsideTemperature > 15.0
                && cdsInterface.climateSettingOn
                && cdsInterface.climateSetting < 18
                && targetTempLowStart == null
                && variables.targetTempState == DrivingAnalysisVariables.TargetTempState.NORM) {

            targetTempLowStart = now;
            variables.targetTempState = DrivingAnalysisVariables.TargetTempState.LOW;
            appendLog("targettemplow: true \t");
            variables.targetTempCount = cdsInterface.climateSetting;
            variables.targetTempTime = now;
            variables.targetTempMileage = cdsInterface.odometerValue;
            variables.rainAmount = 0;
        }

        // Back to NORM when the compressor is off, or when the target is at least 0.5 above the
        // stored one and at least 18; && binds tighter than ||, so the compressor test alone is
        // enough.
        if (!cdsInterface.acCompressorOn
                || variables.targetTempCount != 0
                && cdsInterface.climateSetting != 255
                && cdsInterface.climateSetting >= variables.targetTempCount + 0.5
                && cdsInterface.climateSetting >= 18) {
            variables.targetTempState = DrivingAnalysisVariables.TargetTempState.NORM;
            appendLog("targettempnorm: true \t");
            variables.targetTempCount = 0;
            sendNotification(Notification.TARGETTEMPLOW1, false);
        }

        // Auto mode off or 15 or less outside also ends LOW, and this path cancels the reward
        // window.
        if (variables.targetTempState == DrivingAnalysisVariables.TargetTempState.LOW
                && (!cdsInterface.climateSettingOn
                || cdsInterface.outsideTemperature <= 15.0)) {
            variables.targetTempState = DrivingAnalysisVariables.TargetTempState.NORM;
            appendLog("targettempnorm: true \t");
            variables.targetTempCount = 0;
            sendNotification(Notification.TARGETTEMPLOW1, false);
            targetTempRewardTime = null;
        }
        appendLog(String.format("norain: %b \t", variables.wiperTimedOut));


        // AC without rain is flagged with the compressor on, a target of at least 18, an outside
        // temperature strictly between 10 and 18 and variables.wiperTimedOut set.
        if (cdsInterface.acCompressorOn
                && cdsInterface.climateSetting >= 18
                && cdsInterface.outsideTemperature > 10.0
                && cdsInterface.outsideTemperature < 18.0
                && variables.wiperTimedOut
                && acNoRainStart == null
                && variables.acNoRainState == DrivingAnalysisVariables.AcNoRainState.AC_OFF_NO_RAIN) {
            acNoRainStart = now;
            variables.acNoRainState = DrivingAnalysisVariables.AcNoRainState.AC_ON_NO_RAIN;
            appendLog("aconnorain: true \t");
            variables.acNoRainActive = true;
            variables.acNoRainTime = now;
            variables.acNoRainCount = cdsInterface.odometerValue;
            variables.acNoRainRatio = 0;
        }

        // Switching the compressor off ends it and keeps the reward window; losing any other
        // condition ends it and cancels the reward.
        if (!cdsInterface.acCompressorOn && variables.acNoRainActive) {
            variables.acNoRainState = DrivingAnalysisVariables.AcNoRainState.AC_OFF_NO_RAIN;
            appendLog("acoffnorain: true \t");
            variables.acNoRainActive = false;
            sendNotification(Notification.ACONNORAIN1, false);
        }

        if (variables.acNoRainActive
                && (cdsInterface.climateSetting < 18
                || cdsInterface.outsideTemperature <= 10.0
                || cdsInterface.outsideTemperature >= 18.0
                || !variables.wiperTimedOut)) {
            variables.acNoRainState = DrivingAnalysisVariables.AcNoRainState.AC_OFF_NO_RAIN;
            appendLog("acoffnorain: true \t");
            variables.acNoRainActive = false;
            sendNotification(Notification.ACONNORAIN1, false);
            acNoRainRewardTime = null;
        }
        appendLog(String.format("tempevaporator: %d \t", cdsInterface.acSystemTemperature));
        appendLog(String.format("currenttemp: %d \t", cdsInterface.insideTemperature));
        appendLog(String.format("acRecirculation: %s \t", cdsInterface.recirculationStatus));

        // For the not-necessary test a window counts above position 10 and the sunroof above 15,
        // one step stricter than in updateWindows.
        boolean windowOpen =
                cdsInterface.windowPosition != 127
                        && cdsInterface.windowPosition > 10
                        || cdsInterface.rearLeftWindowPosition != 127
                        && cdsInterface.rearLeftWindowPosition > 10;
        boolean sunroofOpen = cdsInterface.sunroofPosition != 255 && cdsInterface.sunroofPosition > 15;

        boolean acPower;

        // AC counts as not necessary when the compressor runs at a target of at least 18 and
        // either acSystemTemperature is valid while insideTemperature is 255 and it is at most 23
        // outside or recirculation is on, or, below 80, a window or the sunroof is open with at
        // least 20 outside.
        if (cdsInterface.acCompressorOn && cdsInterface.climateSetting >= 18) {
            if (cdsInterface.acSystemTemperature != 255 && cdsInterface.insideTemperature == 255) {
                acPower = cdsInterface.outsideTemperature <= 23.0 || cdsInterface.recirculationStatus == ClimateAcFunctions.RecirculationStatus.ON;
            } else if (speed < 80 && (windowOpen || sunroofOpen)) {
                acPower = cdsInterface.outsideTemperature >= 20.0;
            } else {
                acPower = false;
            }

        } else {
            acPower = false;
        }

        // Entry records which openings were open: acSunroofAlarm takes the window flag and
        // acWindowClosed the sunroof flag.
        if (acPower && acNotNecessaryStart == null
                && (variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_OK
                || variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_OFF
                || variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_WINDOW_CLOSED
                || variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_SUNROOF_CLOSED)) {
            acNotNecessaryStart = now;
            variables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_NOT_NECESSARY;
            appendLog("acnotnecessary: true \t");
            variables.acWindowAlarm = true;
            variables.acSunroofAlarm = windowOpen;
            variables.acWindowClosed = sunroofOpen;
            variables.acWindowTime = now;
            variables.acWindowCount = cdsInterface.odometerValue;
            variables.acWindowRatio = 0;
        }

        // The exits are checked in order; compressor off, windows closed and sunroof closed leave
        // states that earn a REWARD, while AC_OK cancels the reward window.
        if (!cdsInterface.acCompressorOn && variables.acWindowAlarm) {
            variables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_OFF;
            appendLog("acoff: true \t");
            variables.acWindowAlarm = false;
            sendNotification(Notification.ACNOTNECESSARY1, false);
        }

        // Windows were closed
        if (!cdsInterface.frontLeftWindowOpen && !cdsInterface.rearLeftWindowOpen) {
            if (variables.acWindowAlarm && variables.acSunroofAlarm) {
                variables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_WINDOW_CLOSED;
                appendLog("acwindowclosed: true \t");
                variables.acWindowAlarm = false;
                sendNotification(Notification.ACNOTNECESSARY1, false);
            }
        }
        // Sunroof was closed
        if (cdsInterface.sunroofStatus == ControlSunroof.SunroofStatus.CLOSED && variables.acWindowAlarm) {
            if (variables.acWindowClosed) {
                variables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_SUNROOF_CLOSED;
                appendLog("acsunroofclosed: true \t");
                variables.acWindowAlarm = false;
                sendNotification(Notification.ACNOTNECESSARY1, false);
            }
        }
        // The conditions for "AC not necessary" no longer hold
        if (variables.acWindowAlarm) {
            boolean acNotNecessaryRemoved;
            if (cdsInterface.climateSetting < 18) {
                acNotNecessaryRemoved = true;
            } else if (cdsInterface.acSystemTemperature != 255 && cdsInterface.insideTemperature == 255) {
                acNotNecessaryRemoved = cdsInterface.outsideTemperature > 23.0
                        || cdsInterface.recirculationStatus != ClimateAcFunctions.RecirculationStatus.ON;
            } else {
                acNotNecessaryRemoved = speed >= 80 || cdsInterface.outsideTemperature < 20.0;
            }
            if (acNotNecessaryRemoved) {
                variables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_OK;
                appendLog("acok: true \t");
                variables.acWindowAlarm = false;
                sendNotification(Notification.ACNOTNECESSARY1, false);
                acNotNecessaryRewardTime = null;
            }
        }

        // Recirculation off is flagged when the compressor runs at a target of at least 18,
        // acSystemTemperature is valid while insideTemperature is 255, and it is above 23 outside.
        if (cdsInterface.acCompressorOn
                && cdsInterface.climateSetting >= 18
                && cdsInterface.acSystemTemperature != 255
                && cdsInterface.insideTemperature == 255
                && cdsInterface.outsideTemperature != 255.0
                && cdsInterface.outsideTemperature > 23.0) {
            if (recircOffStart == null) {
                if (variables.acRecirculationState == DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_ON
                        || variables.acRecirculationState == DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OK) {
                    recircOffStart = now;
                    variables.acRecirculationState = DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OFF;
                    appendLog("acrecircoff: true \t");
                    variables.acRecircActive = true;
                    variables.acRecircTime = now;
                    variables.acRecircCount = cdsInterface.odometerValue;
                    variables.acRecircRatio = 0;
                }
            }
        }

        // BLOWER_ONLY ends it as AC_RECIRC_ON, the state that earns a REWARD; losing the
        // conditions ends it as AC_RECIRC_OK and cancels the reward.
        if (cdsInterface.recirculationStatus == ClimateAcFunctions.RecirculationStatus.BLOWER_ONLY) {
            if (variables.acRecircActive) {
                variables.acRecirculationState = DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_ON;
                appendLog("acrecircon: true \t");
                variables.acRecircActive = false;
                sendNotification(Notification.ACRECIRCOFF1, false);
            }
        }

        if (variables.acRecircActive) {
            if (!cdsInterface.acCompressorOn
                    || cdsInterface.climateSetting < 18
                    || cdsInterface.acSystemTemperature == 255
                    || cdsInterface.insideTemperature != 255
                    || cdsInterface.outsideTemperature <= 23.0) {
                variables.acRecirculationState = DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OK;
                appendLog("acrecircok: true \t");
                variables.acRecircActive = false;
                sendNotification(Notification.ACRECIRCOFF1, false);
                recircOffRewardTime = null;
            }
        }

        // Each notice timer fires its notice after its threshold in the state, opens a reward
        // window, and is cleared once the state changes.
        if (targetTempLowStart != null) {
            if (variables.targetTempState == DrivingAnalysisVariables.TargetTempState.LOW) {
                if (ContinuousSeconds.secondsBetween(targetTempLowStart, now).abs().isGreaterOrEqual(variables.threshold300Seconds)) {
                    sendNotification(Notification.TARGETTEMPLOW1, true);
                    appendLog("MTE: TARGETTEMPLOW1 \t");
                    targetTempRewardTime = now;
                    targetTempLowStart = null;
                }
            } else {
                targetTempLowStart = null;
            }
        }

        // The reward comes if the state returns within General.halfMinute; once the state returns,
        // or the half minute passes, the window closes.
        if (targetTempRewardTime != null) {
            if (variables.targetTempState == DrivingAnalysisVariables.TargetTempState.NORM) {
                if (ContinuousSeconds.secondsBetween(targetTempRewardTime, now).abs().isLessThan(DrivingAnalysisConstants.General.halfMinute)) {
                    sendNotification(Notification.REWARD, true);
                    appendLog("MTE: REWARD \t");
                }
                targetTempRewardTime = null;
            }
            if (targetTempRewardTime != null && ContinuousSeconds.secondsBetween(targetTempRewardTime, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.halfMinute)) {
                targetTempRewardTime = null;
            }
        }

        if (recircOffStart != null) {
            if (variables.acRecirculationState == DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OFF) {
                if (ContinuousSeconds.secondsBetween(recircOffStart, now).abs().isGreaterOrEqual(variables.threshold180SecondsAlt)) {
                    sendNotification(Notification.ACRECIRCOFF1, true);
                    appendLog("MTE: ACRECIRCOFF1 \t");
                    recircOffRewardTime = now;
                    recircOffStart = null;
                }
            } else {
                recircOffStart = null;
            }
        }

        // Recirculation earns its REWARD only through AC_RECIRC_ON, the BLOWER_ONLY exit.
        if (recircOffRewardTime != null) {
            if (variables.acRecirculationState == DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_ON) {
                if (ContinuousSeconds.secondsBetween(recircOffRewardTime, now).abs().isLessThan(DrivingAnalysisConstants.General.halfMinute)) {
                    sendNotification(Notification.REWARD, true);
                    appendLog("MTE: REWARD \t");
                }
                recircOffRewardTime = null;
            }
            if (recircOffRewardTime != null && ContinuousSeconds.secondsBetween(recircOffRewardTime, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.halfMinute)) {
                recircOffRewardTime = null;
            }
        }

        if (acNoRainStart != null) {
            if (variables.acNoRainState == DrivingAnalysisVariables.AcNoRainState.AC_ON_NO_RAIN) {
                if (ContinuousSeconds.secondsBetween(acNoRainStart, now).abs().isGreaterOrEqual(variables.threshold300SecondsB)) {
                    sendNotification(Notification.ACONNORAIN1, true);
                    appendLog("MTE: ACONNORAIN1 \t");
                    acNoRainRewardTime = now;
                    acNoRainStart = null;
                }
            } else {
                acNoRainStart = null;
            }
        }

        // AC without rain earns its REWARD on AC_OFF_NO_RAIN through the compressor-off exit,
        // since the other exit clears the reward time first.
        if (acNoRainRewardTime != null) {
            if (variables.acNoRainState == DrivingAnalysisVariables.AcNoRainState.AC_OFF_NO_RAIN) {
                if (ContinuousSeconds.secondsBetween(acNoRainRewardTime, now).abs().isLessThan(DrivingAnalysisConstants.General.halfMinute)) {
                    sendNotification(Notification.REWARD, true);
                    appendLog("MTE: REWARD \t");
                }
                acNoRainRewardTime = null;
            }
            if (acNoRainRewardTime != null && ContinuousSeconds.secondsBetween(acNoRainRewardTime, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.halfMinute)) {
                acNoRainRewardTime = null;
            }
        }

        // AC_NOT_NECESSARY also needs a trip older than 300 seconds; otherwise the timer is
        // cleared and starts again only when the state is entered anew.
        if (acNotNecessaryStart != null) {
            if (variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_NOT_NECESSARY
                    && variables.fuelCutTime != null
                    && ContinuousSeconds.secondsBetween(variables.fuelCutTime, now).abs().getSeconds() > 300.0) {

                if (ContinuousSeconds.secondsBetween(acNotNecessaryStart, now).abs().isGreaterOrEqual(variables.threshold300SecondsAlt)) {
                    sendNotification(Notification.ACNOTNECESSARY1, true);
                    appendLog("MTE: ACNOTNECESSARY1 \t");
                    acNotNecessaryRewardTime = now;
                    acNotNecessaryStart = null;
                }
            } else {
                acNotNecessaryStart = null;
            }
        }


        // This window stays open until one of the three rewarded exit states appears or the half
        // minute passes.
        if (acNotNecessaryRewardTime != null) {
            boolean rewardTimeTimedOut = true;
            if (ContinuousSeconds.secondsBetween(acNotNecessaryRewardTime, now).abs().isLessThan(DrivingAnalysisConstants.General.halfMinute)) {
                if (variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_OFF
                        || variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_WINDOW_CLOSED
                        || variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_SUNROOF_CLOSED) {
                    sendNotification(Notification.REWARD, true);
                    appendLog("MTE: REWARD \t");
                } else {
                    rewardTimeTimedOut = false;
                }
            }
            if (rewardTimeTimedOut) {
                acNotNecessaryRewardTime = null;
            }
        }


        if (variables.targetTempState == DrivingAnalysisVariables.TargetTempState.LOW) {
            // The low-target cost is 0.0075 times the target minus 18, negative for targets below
            // 18, times rate and step; a target of 16 gives -0.015 times rate times step length.
            double rR = 0.0075 * (cdsInterface.climateSetting - 18) * variables.fuelCutRatio * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            variables.rainAmount += rR;
            variables.sunroofAngle += rR;

            appendLog(String.format("bonusfuel_targettemplow: %f \t", rR));
        }

        if (variables.targetTempTime != null && variables.targetTempState != DrivingAnalysisVariables.TargetTempState.LOW) {
            variables.targetTempTime = null;
        }

        // Recirculation off, AC without rain and AC not necessary cost fixed shares of 0.02, 0.01
        // and 0.03 of the consumption rate per second of step length.
        if (variables.acRecirculationState == DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OFF) {
            double rR = -0.02 * variables.fuelCutRatio * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            variables.acRecircRatio += rR;
            variables.sunroofAngle += rR;

            appendLog(String.format("bonusfuel_acrecircoff: %f \t", rR));
        }
        if (variables.acRecircTime != null && variables.acRecirculationState != DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OFF) {
            variables.acRecircTime = null;
        }
        if (variables.acNoRainState == DrivingAnalysisVariables.AcNoRainState.AC_ON_NO_RAIN) {
            double rR = -0.01 * variables.fuelCutRatio * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            variables.acNoRainRatio += rR;
            variables.sunroofAngle += rR;

            appendLog(String.format("bonusfuel_aconnorain: %f \t", rR));
        }

        if (variables.acNoRainTime != null && variables.acNoRainState != DrivingAnalysisVariables.AcNoRainState.AC_ON_NO_RAIN) {
            variables.acNoRainTime = null;
        }

        if (variables.acWindowOpenState == DrivingAnalysisVariables.AcWindowOpenState.AC_NOT_NECESSARY) {
            double rR = -0.03 * variables.fuelCutRatio * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            variables.acWindowRatio += rR;
            variables.sunroofAngle += rR;

            appendLog(String.format("bonusfuel_acnotnecessary: %f \t", rR));
        }
        if (variables.acWindowTime != null && variables.acWindowOpenState != DrivingAnalysisVariables.AcWindowOpenState.AC_NOT_NECESSARY) {
            variables.acWindowTime = null;
        }
    }

    /**
     * Heater analysis: rearWindowHeaterState follows driverSeatHeaterOn, and seatHeatingState
     * follows passengerSeatHeaterOn or windowDefrosterOn; each has a notice timer, a reward window
     * and a fixed per-step cost.
     */
    private void updateRearHeaters() {
        if (cdsInterface.driverSeatHeaterOn) {
            if (rearHeaterStart == null) {
                if (variables.rearWindowHeaterState == DrivingAnalysisVariables.RearWindowHeaterState.OFF) {
                    rearHeaterStart = now;
                    variables.rearWindowHeaterState = DrivingAnalysisVariables.RearWindowHeaterState.ON;
                    variables.rearHeaterTime = now;
                    variables.rearHeaterCount = cdsInterface.odometerValue;
                    variables.rearHeaterRatio = 0;
                }
            }
        } else if (!cdsInterface.driverSeatHeaterOn) {
            variables.rearWindowHeaterState = DrivingAnalysisVariables.RearWindowHeaterState.OFF;
            sendNotification(Notification.REARWINDOWHEATERON1, false);
        }

        if (!cdsInterface.passengerSeatHeaterOn && !cdsInterface.windowDefrosterOn) {
            if (!cdsInterface.passengerSeatHeaterOn && !cdsInterface.windowDefrosterOn) {
                variables.seatHeatingState = DrivingAnalysisVariables.SeatHeatingState.OFF;
                sendNotification(Notification.SEATHEATINGON1, false);
            }
        } else if (seatHeatingStart == null) {
            if (variables.seatHeatingState == DrivingAnalysisVariables.SeatHeatingState.OFF) {
                seatHeatingStart = now;
                variables.seatHeatingState = DrivingAnalysisVariables.SeatHeatingState.ON;
                variables.seatHeatingTime = now;
                variables.seatHeatingCount = cdsInterface.odometerValue;
                variables.seatHeatingRatio = 0;
            }
        }

        // rearWindowHeaterState ON for more than threshold420Seconds raises REARWINDOWHEATERON1;
        // switching off within General.halfMinute earns a REWARD.
        if (rearHeaterStart != null) {
            if (variables.rearWindowHeaterState == DrivingAnalysisVariables.RearWindowHeaterState.ON) {
                if (ContinuousSeconds.secondsBetween(rearHeaterStart, now).abs().isGreaterThan(variables.threshold420Seconds)) {
                    sendNotification(Notification.REARWINDOWHEATERON1, true);
                    appendLog("MTE: REARWINDOWHEATERON1 \t");
                    rearHeaterRewardTime = now;
                    rearHeaterStart = null;
                }
            } else {
                rearHeaterStart = null;
            }
        }

        if (rearHeaterRewardTime != null) {
            if (variables.rearWindowHeaterState == DrivingAnalysisVariables.RearWindowHeaterState.OFF) {
                if (ContinuousSeconds.secondsBetween(rearHeaterRewardTime, now).abs().isLessThan(DrivingAnalysisConstants.General.halfMinute)) {
                    sendNotification(Notification.REWARD, true);
                    appendLog("MTE: REWARD \t");
                }
                rearHeaterRewardTime = null;
            }
            if (rearHeaterRewardTime != null && ContinuousSeconds.secondsBetween(rearHeaterRewardTime, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.halfMinute)) {
                rearHeaterRewardTime = null;
            }
        }

        // seatHeatingState ON for more than threshold600Seconds raises SEATHEATINGON1, with the
        // same reward rule.
        if (seatHeatingStart != null) {
            if (variables.seatHeatingState == DrivingAnalysisVariables.SeatHeatingState.ON) {
                if (ContinuousSeconds.secondsBetween(seatHeatingStart, now).abs().isGreaterThan(variables.threshold600Seconds)) {
                    sendNotification(Notification.SEATHEATINGON1, true);
                    appendLog("MTE: SEATHEATINGON1 \t");
                    seatHeatingRewardTime = now;
                    seatHeatingStart = null;
                }
            } else {
                seatHeatingStart = null;
            }
        }

        if (seatHeatingRewardTime != null) {
            if (variables.seatHeatingState == DrivingAnalysisVariables.SeatHeatingState.OFF) {
                if (ContinuousSeconds.secondsBetween(seatHeatingRewardTime, now).abs().isLessThan(DrivingAnalysisConstants.General.halfMinute)) {
                    sendNotification(Notification.REWARD, true);
                    appendLog("MTE: REWARD \t");
                }
                seatHeatingRewardTime = null;
            }
            if (seatHeatingRewardTime != null && ContinuousSeconds.secondsBetween(seatHeatingRewardTime, now).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.halfMinute)) {
                seatHeatingRewardTime = null;
            }
        }

        if (variables.seatHeatingTime != null && variables.seatHeatingState != DrivingAnalysisVariables.SeatHeatingState.ON) {
            variables.seatHeatingTime = null;
        }

        // Fixed costs that do not depend on consumption: 0.002 and 0.003 per second of step
        // length, added to bf_c.
        if (variables.rearWindowHeaterState == DrivingAnalysisVariables.RearWindowHeaterState.ON) {
            double rHR = -0.002 * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            variables.rearHeaterRatio += rHR;
            variables.sunroofAngle += rHR;

            appendLog(String.format("bonusfuel_rearwindowheater: %f \t", rHR));
        }

        if (variables.rearHeaterTime != null && variables.rearWindowHeaterState != DrivingAnalysisVariables.RearWindowHeaterState.ON) {
            variables.rearHeaterTime = null;
        }

        if (variables.seatHeatingState == DrivingAnalysisVariables.SeatHeatingState.ON) {
            double sHR = -0.003 * DrivingAnalysisConstants.General.shortDuration.getSeconds();
            variables.seatHeatingRatio += sHR;
            variables.sunroofAngle += sHR;

            appendLog(String.format("bonusfuel_seatheating: %f \t", sHR));
        }

        appendLog(String.format("bf_c: %f \t", variables.sunroofAngle));

    }

    /**
     * Hook called at the end of each analysis step.
     */
    protected void onUpdate() {
    }

    /**
     * Append a string of the current status/debugging information to the current output buffer.
     *
     * @param message The debugging message to be appended.
     */
    protected void appendLog(String message) {
        // Appends only in debug mode; callers still build their strings in every mode.
        if (Connected.isDebugMode()) {
            currentOutput().append(message);
        }
    }

    /**
     * Append an exception to the current output buffer.
     */
    protected void appendError(Throwable error) {
        if (Connected.isDebugMode()) {
            currentOutput().append(error);
        }
    }

    /**
     * Runs the brand-specific analysis after the common analysis steps.
     */
    public abstract void analyse();

    /**
     * Reset all of the analysis state.
     */
    void reset() {
        // Must run before the first run(): it creates both event sets, sets the ZERO durations
        // that the deceleration and gear updates subtract, and puts 255 into lastTankLevel as no
        // stored level. Only this class's fields are reset here, not the shared variables.
        eventCount = 0L;
        gearUpStart = null;
        gearWrongStart = null;
        upshiftStart = null;
        highSpeedStart = null;
        lowSpeedStart = null;
        accelEndStart = null;
        accelStart = null;
        accelCount = 0;
        accelOverrunSum = 0;
        prevTimeN = null;
        prevTimeO = null;
        prevTimeP = null;
        prevTimeQ = null;
        prevTimeR = null;
        prevTimeS = null;
        prevTimeT = null;
        prevTimeU = null;
        prevTimeV = null;
        prevTimeW = null;
        elapsedTime = null;
        accumulatedTime = ContinuousSeconds.ZERO;
        decelStart = null;
        decelTimerStart = null;
        frequentBrakingEvents = Sets.newHashSet();
        frequentDecelEvents = Sets.newHashSet();
        decelStartTime = ContinuousSeconds.ZERO;
        lastGearChangeTime = ContinuousSeconds.ZERO;
        msaStart = null;
        msaDeactivatedStart = null;
        msaRewardTime = null;
        windowOpenStart = null;
        sunroofOpenStart = null;
        windowRewardTime = null;
        sunroofRewardTime = null;
        targetTempLowStart = null;
        targetTempRewardTime = null;
        acNoRainRewardTime = null;
        acNotNecessaryStart = null;
        acNotNecessaryRewardTime = null;
        recircOffStart = null;
        recircOffRewardTime = null;
        acNoRainStart = null;
        rearHeaterStart = null;
        seatHeatingStart = null;
        rearHeaterRewardTime = null;
        seatHeatingRewardTime = null;
        bonusFuel2Count = 0;
        bonusFuel3Count = 0;
        constDrivingStart = null;
        constDrivingBreakStart = null;
        lastTankLevel = 255;
    }

    /**
     * With a stored driving style the event uses its scores, stars from StarHelper and application
     * totals, flagged true; otherwise it uses running values from variables and the interface's
     * eco range, flagged false.
     */
    public MainStateUpdateEvent getMainStateEvent() {
        AnalyserCarApplication app = ((AnalyserCarApplication) context);
        MainStateUpdateEvent mainStateUpdateEvent;
        if (app.getLastDrivingStyle() != null) {
            DrivingStyle style = app.getLastDrivingStyle();
            double stars = StarHelper.calculateStars(style.accelerating, style.braking, style.shifting, app.hasManualGearbox());

            mainStateUpdateEvent = new MainStateUpdateEvent(style.accelerating, style.braking, style.shifting, stars, app.getBonusFuel(), app.getEcoRangeWon(), app.getVehicleDistance(), true);
        } else {
            mainStateUpdateEvent = new MainStateUpdateEvent(variables.brakeSum, variables.steeringMax, variables.steeringSum, variables.brakeMax, variables.seatHeatingPeak,
                    cdsInterface.ecoRange, cdsInterface.distanceUnit, false);
        }
        return mainStateUpdateEvent;
    }

    /**
     * Pairs current interface totals with the start values updateTrip stored at trip start:
     * consumption, odometer and total distance.
     */
    public HighscoreStateUpdateEvent getHighscoreEvent() {
        return new HighscoreStateUpdateEvent(variables.seatHeatingPeak, cdsInterface.totalConsumption, variables.lastSpeedTime,
                cdsInterface.odometerValue, variables.fuelCutSamples, variables.lastSpeed, cdsInterface.getTotalDistance(), cdsInterface.distanceUnit, cdsInterface.vehicleMode);
    }

    /**
     * Returns the buffer not being written; run() flips bufferIndex at its end, so this is the
     * text of the last completed step.
     */
    public String getOutput() {
        return alternateOutputBuffer().toString();
    }

    @Override
    public void run() {
        // Clears this step's buffer before anything is written.
        clearOutput();
        try {
            eventCount += 1L;

            // String.format is evaluated in every mode, so the application cast and the controller
            // call happen even outside debug mode.
            appendLog(String.format("distance: %d km, loop: %d\n", getApplication().getDrivingAnalysisController().getScore(), eventCount));

            if (Constants.cachedValue != null) {
                appendLog(Constants.cachedValue);
                appendLog("\t");
            }

            // Analysis pauses while the vehicle mode is not ECO_PRO, except for the brand
            // exemption with an INVALID mode; it never pauses before a trip has started, so a trip
            // can begin in any mode.
            boolean miniWorkaround =
                    brand == CarBrand.MINI && cdsInterface.vehicleMode == DrivingVehicleMode.INVALID;
            if (cdsInterface.vehicleMode != DrivingVehicleMode.ECO_PRO
                    && !miniWorkaround
                    && variables.fuelCutTime != null) {
                String onceMessage = String.format(
                        "Driving analysis is active, but currently not executed.\n * values: %s/%s/%s\n",
                        brand, cdsInterface.vehicleMode, variables.fuelCutTime);
                log.debug(onceMessage);
                appendLog(onceMessage);
                logVehicleInfo();
            } else {


                // now is fixed once per step, so every timer in the step uses the same time.
                now = DateTime.now();

                logVehicleInfo();

                // The previous step's contributions are saved for subclasses before the per-step
                // values are zeroed; speedRatio returns to 1.0, so a missing speed reference gives
                // no velocity cost.
                lastBrakeEnergy = variables.gearShiftRatio;
                lastShiftEnergy = variables.upshiftBonusFuel;
                lastAccelEnergy = variables.gearTorqueSum + variables.speedDelta;

                variables.gearTorqueSum = 0;
                variables.speedDelta = 0;
                variables.gearShiftRatio = 0;
                variables.upshiftBonusFuel = 0;
                variables.speedRatio = 1.0;

                speed = cdsInterface.actualSpeed;

                // Order matters: refueling and trip timing read lastRpm from the previous step,
                // and updateInjectedFuel sets fuelCutRatio and the elapsed time that updateTrip
                // and the later analyses use.
                updateRefuelingState();
                updateTripTiming();
                updateFuelMax();
                updateInjectedFuel();
                updateTrip();

                // The driving analyses only run once a trip has been started.
                if (variables.fuelCutTime != null) {
                    // Velocity, acceleration and fuel cut come before deceleration, which uses
                    // longitudinalAcc, fuelCut and accelerationDuration; gear shifting sets
                    // upshift for applyBonusFuel, which sums the accumulators after all of them
                    // are updated, and analyse() runs last.
                    updateVelocityState();
                    updateAcceleration();
                    updateFuelCut();
                    updateDeceleration();
                    updateGearShifting();
                    updateMsa();
                    updateWindowsAndSunroof();

                    applyBonusFuel();

                    analyse();
                }

                // Keep the values of this step for the next one.
                variables.lastGear = gear;
                variables.lastRpm = speed;

                onUpdate();
                // Writes the whole step's text to the log in debug mode.
                if (Connected.isDebugMode()) {
                    log.debug(currentOutput().toString());
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException ends the step early, skipping its remaining updates; the error
            // goes to the log and to the buffer.
            log.error(e, "Error during the driving analysis.");
            appendLog("Error during the driving analysis.\t");
            appendError(e);
        } finally {
            // Flips buffers even after an error, so getOutput() then shows the failed step's text.
            bufferIndex ^= 1;
        }
    }
}

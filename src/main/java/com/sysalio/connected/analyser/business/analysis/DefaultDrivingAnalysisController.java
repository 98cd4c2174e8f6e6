/*
 * Drives the analysis for one trip. startTrip resets the analysis components, registers them and
 * itself on the event bus, replays the last known vehicle data into the shared cdsInterface, and
 * schedules DrivingAnalysis at a fixed rate. While a trip runs, bus events track MSA and EcoPro
 * time and the eco range gained in EcoPro. stopTrip stops the schedule, stores a Trip built from
 * the collected variables when the terms are accepted, and unregisters everything. A refueling
 * event ends the current trip and starts a new one.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.event.DebugStateUpdateEvent;
import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;
import com.sysalio.connected.analyser.event.MsaEvent;
import com.sysalio.connected.analyser.event.RefuelingEvent;
import com.sysalio.connected.analyser.event.VehicleModeEvent;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.StarHelper;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.internal.util.Logger;
import com.squareup.otto.Subscribe;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs one trip at a time: startTrip starts a trip and stopTrip ends and stores it. Both are guarded by
 * tripActive, so repeated calls do nothing.
 */
public class DefaultDrivingAnalysisController implements DrivingAnalysisController {
    private static final int ONE = 1;
    protected static final Logger log = Logger.getLogger("connected.analyser");

    private final CarContext carContext;

    /**
     * Set true only at the end of startTrip and false at the end of stopTrip; it decides whether
     * the scheduler and the bus registrations exist.
     */
    private boolean tripActive;

    /**
     * One instance is shared by variables, analysis and ecoTipAnalysis, and it is set as the
     * driving analysis listener while a trip runs, so all of them read the same vehicle data.
     */
    final DrivingAnalysisCdsInterface cdsInterface;

    /** Scheduler for the repetitive execution of the analysis algorithm */
    private ScheduledThreadPoolExecutor scheduler;

    private final DrivingAnalysisVariables variables;

    private final DrivingAnalysis analysis;

    private final EcoTipAnalysis ecoTipAnalysis;

    /**
     * msaStart and ecoProStart are non-null while MSA or EcoPro is on, and msaSeconds and
     * ecoProSeconds hold only closed periods. ecoProMark is the eco range when EcoPro was entered,
     * and ecoProSavings sums the eco range gained over closed EcoPro periods.
     */
    private boolean msaActive;
    private DrivingVehicleMode vehicleMode;
    private ContinuousSeconds msaSeconds;
    private DateTime msaStart;
    private ContinuousSeconds ecoProSeconds;
    private DateTime ecoProStart;
    private double ecoProSavings;
    private double ecoProMark;

    public DefaultDrivingAnalysisController(CarContext carContext, CarBrand brand) {
        this.carContext = carContext;
        cdsInterface = new DrivingAnalysisCdsInterface();
        // Construction order matters: variables and the analysis both need cdsInterface, and
        // createAnalysis needs variables. An override of createAnalysis runs before the subclass's
        // own fields are initialized.
        variables = new DrivingAnalysisVariables(cdsInterface);
        analysis = createAnalysis(carContext, brand);
        ecoTipAnalysis = new EcoTipAnalysis(cdsInterface);
    }

    private void startAnalysis() {
        log.debug("Starting driving analysis...");
        if (Connected.isDebugMode()) {
            AnalyserCarApplication.BUS.post(new DebugStateUpdateEvent("Driving analysis is active. Waiting for data..."));
        }
        // A previous executor is shut down so that only one schedule runs the analysis.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        scheduler = new ScheduledThreadPoolExecutor(ONE);
        try {
            // The first run starts at once, then repeats every shortDuration converted to
            // milliseconds; for example, 0.5 s gives a 500 ms period. The catch covers only the
            // scheduling call, such as an IllegalArgumentException for a period of zero or less.
            // An exception thrown by a run stops later runs without reaching this code.
            scheduler.scheduleAtFixedRate(analysis, 0,
                    (long) (DrivingAnalysisConstants.General.shortDuration.getSeconds() * DateTime.MILLIS_PER_SECOND),
                    TimeUnit.MILLISECONDS);
        } catch (RuntimeException e) {
            log.error(e, "Error during the execution of the driving analysis.");
        }
    }

    private void stopAnalysis() {
        log.debug("Stopping driving analysis...");
        // This is only reached from stopTrip while a trip is active, so startAnalysis has already
        // created the scheduler. shutdownNow cancels future runs and interrupts a running one
        // without waiting for it.
        scheduler.shutdownNow();
    }

    protected DrivingAnalysis createAnalysis(CarContext carContext, CarBrand brand) {
        return new DrivingAnalysis(carContext, brand, variables, cdsInterface);
    }

    protected DrivingAnalysisCdsInterface getCdsInterface() {
        return cdsInterface;
    }

    /**
     * Hook for subclasses, called by storeTrip after the standard fields are set; avgScore is set
     * afterwards, so any value set for it here is overwritten.
     */
    protected void customizeTrip(Trip.Builder stateBuilder) {

    }

    protected DrivingAnalysisVariables getVariables() {
        return variables;
    }

    @Override
    public MainStateUpdateEvent getMainState() {
        return analysis.getMainStateEvent();
    }

    @Override
    public HighscoreStateUpdateEvent getHighscoreState() {
        return analysis.getHighscoreEvent();
    }

    @Override
    public String getStatusText() {
        return analysis.getOutput();
    }

    @Override
    public void startTrip() {
        if (!tripActive) {
            log.info("Starting new trip...");
            // Trip counters and components are reset before the bus registrations, so no event
            // reaches stale state.
            resetTripState();
            cdsInterface.resetVehicleMode();

            analysis.reset();
            variables.resetState();
            ecoTipAnalysis.reset();
            // Every register call here has a matching unregister in stopTrip. Otto rejects a second
            // registration of the same object, which the tripActive guard avoids.
            AnalyserCarApplication.BUS.register(this);
            AnalyserCarApplication.BUS.register(ecoTipAnalysis);
            AnalyserCarApplication.BUS.register(variables);
            AnalyserCarApplication.BUS.register(analysis);

            getCarApplication().getCdsManager().setDrivingAnalysisListener(cdsInterface);
            // pretend like we received the VehicleProfileInfo from CDS for the last known vehicle
            // that way we get all vehicle profile information, even when nothing changes
            AnalyserCarApplication carApplication = getCarApplication();
            // The replay runs after the listener is set and before startAnalysis, so the first
            // analysis run already sees the vehicle profile.
            cdsInterface.onVehicleCountryChanged(carApplication.getLastVehicleCountry());
            cdsInterface.onVehicleTypeChanged(carApplication.getLastVehicleType());
            cdsInterface.onVehicleUnitsChanged(carApplication.getLastVehicleUnits());
            cdsInterface.onDrivingVehicleModeChanged(carApplication.getLastVehicleMode());
            cdsInterface.onEngineInfoChanged(carApplication.getLastEngineInfo());

            startAnalysis();

            // pretend like we received the initial eco tip for the current trip if we have one
            final DrivingEcoTip lastEcoTip = getCarApplication().getLastEcoTip();
            log.debug("Initial eco tip %s", lastEcoTip);
            if (lastEcoTip != null && lastEcoTip != DrivingEcoTip.NO_TIP) {
                // The replayed tip is handed to the car thread rather than delivered on the
                // calling thread.
                getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        cdsInterface.onDrivingEcoTipChanged(lastEcoTip);
                    }
                });
            }

            log.info("Trip started.");
            // This is set last, so a failure above leaves the trip inactive and a later startTrip
            // can retry.
            tripActive = true;
        }
    }

    @Override
    public void stopTrip() {
        if (tripActive) {
            log.debug("Stopping trip...");
            // Scheduling stops before storeTrip reads the variables, so no new analysis run starts
            // in the meantime.
            stopAnalysis();
            if (AnalyserPreferences.isTermsAccepted(carContext.getAndroidContext())) {
                storeTrip();
            }
            getCarApplication().getCdsManager().clearDrivingAnalysisListener(cdsInterface);
            // Unregistration reverses the registration order in startTrip.
            AnalyserCarApplication.BUS.unregister(analysis);
            AnalyserCarApplication.BUS.unregister(variables);
            AnalyserCarApplication.BUS.unregister(ecoTipAnalysis);
            AnalyserCarApplication.BUS.unregister(this);
            log.info("Trip stopped.");
            if (Connected.isDebugMode()) {
                AnalyserCarApplication.BUS.post(new DebugStateUpdateEvent("Driving analysis is not active."));
            }
            tripActive = false;
        }
    }

    @Override
    public boolean isActive() {
        return tripActive;
    }

    @Override
    public EcoTipAnalysis getEcoTip() {
        return ecoTipAnalysis;
    }

    @Override
    public int getScore() {
        return cdsInterface.odometerValue - variables.fuelCutSamples;
    }

    protected void storeTrip() {
        // distanceDriven is the current total distance minus variables.lastSpeed. A trip is stored
        // only if it has a start time, at least one sample, and a distance from MIN_TRIP_DISTANCE
        // to 999.
        double distanceDriven = cdsInterface.getTotalDistance() - variables.lastSpeed;
        if (variables.fuelCutTime != null && variables.fuelCutSamples > 0 && distanceDriven <= 999.0
                && distanceDriven >= Constants.MIN_TRIP_DISTANCE) {
            log.debug("Preparing trip for storage");
            ContinuousSeconds msaTime = msaSeconds;
            // An MSA or EcoPro period still open is added up to now in local copies, so the fields
            // themselves stay unchanged.
            if (msaStart != null) {
                msaTime = msaTime.plus(ContinuousSeconds.secondsBetween(msaStart, DateTime.now()));
            }
            ContinuousSeconds ecoProTime = ecoProSeconds;
            double ecoProFuel = ecoProSavings;
            if (ecoProStart != null) {
                ecoProTime = ecoProTime.plus(ContinuousSeconds.secondsBetween(ecoProStart, DateTime.now()));
                ecoProFuel += cdsInterface.ecoRange - ecoProMark;
            }
            // This is the share of the trip spent in EcoPro, measured from fuelCutTime to now; for
            // example, 300 s of EcoPro in a 1200 s trip gives 0.25.
            double ecoProActiveTime = ecoProTime.getSeconds()
                    / ContinuousSeconds.secondsBetween(variables.fuelCutTime, DateTime.now()).abs().getSeconds();
            long fuel = cdsInterface.totalConsumption - variables.lastSpeedTime;
            // Fuel divided by a million per 100 distance units: fuel 6,000,000 over distance 80
            // gives 6.0 / 0.8 = 7.5, and a non-positive distance gives 0.
            double avgConsumption = (distanceDriven > 0) ? ((fuel / 1000000.0) / (distanceDriven / 100.0)) : 0;
            log.debug("distance %f, msa %f, ecoProActiveTime %f, fuel %d = %d - %d, avgCons %f", distanceDriven,
                    msaTime.getSeconds(), ecoProActiveTime, fuel, cdsInterface.totalConsumption,
                    variables.lastSpeedTime, avgConsumption);

            int bonusFuel = (int) ConversionHelper.dividedByCoefficient(variables.seatHeatingPeak);

            double accelerating;
            double shifting;
            double braking;

            AnalyserCarApplication analyserCarApplication = (AnalyserCarApplication) carContext;
            // Without a driving style from the car, the three star inputs come from the collected
            // variables, and for BMW they pass through the eco tip analysis; otherwise the last
            // driving style is used as is.
            if (analyserCarApplication.getLastDrivingStyle() == null) {
                accelerating = variables.brakeSum;
                shifting = variables.steeringMax;
                braking = variables.steeringSum;
                log.debug("Stars: Accelerating: %f, Shifting: %f, Braking: %f", accelerating, shifting, braking);
                if (Connected.carBrand == CarBrand.BMW) {
                    EcoTipAnalysis ecoTipAnalysis = getEcoTip();
                    accelerating = ecoTipAnalysis.getAccelerationExcess(accelerating);
                    shifting = ecoTipAnalysis.getBrakeExcess(shifting);
                    braking = ecoTipAnalysis.getGearExcess(braking);
                    log.debug("Stars after EcoTips: Accelerating: %f, Shifting: %f, Braking: %f", accelerating,
                            shifting, braking);
                }
            } else {
                DrivingStyle drivingStyle = analyserCarApplication.getLastDrivingStyle();
                accelerating = drivingStyle.accelerating;
                shifting = drivingStyle.braking;
                braking = drivingStyle.shifting;
            }

            boolean hasManualGearbox = analyserCarApplication.hasManualGearbox();

            // The three values and the gearbox type are combined into one overall star value.
            double characterStars = StarHelper.calculateStars(accelerating, shifting, braking, hasManualGearbox);
            log.debug("Storing stars: Accelerating: %f, Shifting: %f, Braking: %f, Road %f", accelerating, shifting,
                    braking, characterStars);

            Trip.Builder stateBuilder = new Trip.Builder()
                    .setDateEndTrip(DateTime.now())
                    .setAbsoluteConsumption(variables.fuelCutPeak)
                    .setBfA(variables.fuelAverage)
                    .setBfC(variables.sunroofAngle)
                    .setBfD(variables.windowTemp)
                    .setBfE(variables.heaterTemp)
                    .setBfG(variables.seatTempMax)
                    .setBfK(variables.constantDrivingSpeed)
                    .setBfV(variables.throttleAverage)
                    .setDispBonusFuel(bonusFuel)
                    .setDistanceDriven(distanceDriven)
                    .setDateStartTrip(variables.fuelCutTime)
                    .setGearType(cdsInterface.gearboxType)
                    .setEcoProRatio(ecoProActiveTime)
                    .setGsiPresent(cdsInterface.shiftIndicatorReceived)
                    .setMsaDuration((int) msaTime.getSeconds())
                    .setEcoTips(ecoTipAnalysis.getTipCount())
                    .setAvgConsumption(avgConsumption)
                    .setRelativeEcoRangeWon(ecoProFuel)
                    .setLastGearStars(braking)
                    .setLastAccStars(accelerating)
                    .setLastBreakStars(shifting)
                    .setCharacterStars(characterStars);
            customizeTrip(stateBuilder);
            // Score per distance, rounded: bonusFuel 500 over distance 40 gives 12.5 and stores
            // 13, while a zero distance stores 0 instead of dividing.
            if (distanceDriven != 0) {
                stateBuilder.setAvgScore((int) Math.round(bonusFuel / distanceDriven));
            } else {
                stateBuilder.setAvgScore(0);
            }

            Trip trip = stateBuilder.build();
            log.info("Storing trip in database: %s", trip);
            ManagerHolder.getInstance(carContext.getAndroidContext()).getDaoManager().getTripDao().insert(trip);
        } else {
            log.info("Not storing trip. distancedriven: %f = %d - %d", distanceDriven, cdsInterface.odometerValue,
                    variables.fuelCutSamples);
        }

        // This is cleared whether or not the trip was stored, so a later storeTrip without a new
        // start time stores nothing.
        variables.fuelCutTime = null;
    }

    protected void resetTripState() {
        msaSeconds = ContinuousSeconds.ZERO;
        // If MSA or EcoPro is still on when a trip starts, its open period restarts now, so time
        // before the trip is not counted.
        if (msaStart != null) {
            msaStart = DateTime.now();
        }
        ecoProSeconds = ContinuousSeconds.ZERO;
        if (ecoProStart != null) {
            ecoProStart = DateTime.now();
        }
        ecoProSavings = 0;
        ecoProMark = 0;
    }

    protected AnalyserCarApplication getCarApplication() {
        return (AnalyserCarApplication) carContext;
    }

    @Subscribe
    public void onDrivingModeChange(VehicleModeEvent vehicleModeEvent) {
        log.info("Received VehicleModeEvent: %s", vehicleModeEvent);
        DrivingVehicleMode newVehicleMode = vehicleModeEvent.getVehicleMode();
        // A repeated mode is ignored, so an open EcoPro period is not restarted.
        if (newVehicleMode == vehicleMode) {
            log.warn("Driving mode notification without change - keeping EcoPro state.");
        } else {
            if (newVehicleMode == DrivingVehicleMode.ECO_PRO) {
                ecoProStart = DateTime.now();
                ecoProMark = cdsInterface.ecoRange;
            } else if (newVehicleMode != DrivingVehicleMode.ECO_PRO && ecoProStart != null) {
                ecoProSeconds = ecoProSeconds.plus(ContinuousSeconds.secondsBetween(ecoProStart, DateTime.now()));
                ecoProStart = null;
                if (cdsInterface.fuelRange != 4095 && cdsInterface.fuelRange > cdsInterface.ecoRange) {
                    ecoProSavings = cdsInterface.ecoRange - ecoProMark + ecoProSavings;
                }
            }
            vehicleMode = newVehicleMode;
        }
    }

    @Subscribe
    public void onMsaChange(MsaEvent msaEvent) {
        log.info("Received MsaEvent: %s", msaEvent);
        boolean newMsaActive = msaEvent.hasMsa();
        // Duplicate notifications are ignored, so an open MSA period keeps its start time.
        if (newMsaActive == msaActive) {
            log.warn("MSA notification without change.");
        } else {
            if (newMsaActive) {
                msaStart = DateTime.now();
            }
            // Switching MSA off closes the open period and adds it to msaSeconds.
            if (!newMsaActive && msaStart != null) {
                msaSeconds = msaSeconds.plus(ContinuousSeconds.secondsBetween(msaStart, DateTime.now()));
                msaStart = null;
            }
            msaActive = newMsaActive;
        }
    }

    @Subscribe
    public void onRefuelingEvent(RefuelingEvent refuelingEvent) {
        log.info("Received RefuelingEvent: %s", refuelingEvent);
        // This handler is registered only during a trip, so it ends the current trip, storing it
        // if allowed, and then starts a fresh one.
        stopTrip();
        startTrip();
    }
}

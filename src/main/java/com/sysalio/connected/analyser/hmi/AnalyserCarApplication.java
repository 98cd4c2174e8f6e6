/*
 * Runs the analyser on the car connection by subscribing to nine CDS properties, keeping the
 * latest value of each in a field, and exposing those fields and derived figures such as stars and
 * bonus fuel through getters. Values come first from an initial read in onCreate and then from
 * CdsEventListener, which overwrites the matching field on each change. The
 * DrivingAnalysisController is created through setupAnalysis and dropped in terminateAnalysis,
 * which first stops any running trip. On BMW cars, CompatibilityListener combines engine info and
 * vehicle type, disconnects on the listed models and stores engine info in DataHolder.
 */
package com.sysalio.connected.analyser.hmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.business.analysis.DefaultDrivingAnalysisController;
import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisController;
import com.sysalio.connected.analyser.business.cds.CdsManager;
import com.sysalio.connected.analyser.business.cds.VehicleCompatibilityListener;
import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;
import com.sysalio.connected.analyser.model.DataHolder;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.StarHelper;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.data.DrivingECORange;
import com.sysalio.connected.car.data.DrivingECORangeWon;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Application class of Analyser
 */
public class AnalyserCarApplication extends CarApplication {
    protected static final Logger sLogger = com.sysalio.connected.internal.util.Logger.getLogger("connected.analyser");

    /**
     * ThreadEnforcer.ANY lets events be posted and subscribers registered from any thread, not
     * only the main one.
     */
    public static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    CdsManager mCdsManager;

    /**
     * Null before onCreate and after terminateAnalysis; getDebugState and the two state-event
     * getters dereference it directly, so they require it to be set.
     */
    DrivingAnalysisController mDrivingAnalysisController;

    final private BroadcastReceiver mAccessoryDetachedReceiver = new AccessoryDetachedReceiver(this);

    /**
     * Written by the initial read in onCreate and by CdsEventListener, and read by the getters; a
     * field keeps its last value when an event carries null, because such events are dropped.
     */
    volatile DrivingStyle mLastDrivingStyle;
    volatile DrivingECORange mLastEcoRange;
    volatile DrivingECORangeWon mLastEcoRangeWon;
    volatile DrivingEcoTip mLastEcoTip;
    volatile VehicleUnits mLastVehicleUnits;
    volatile EngineInfo mLastEngineInfo;
    VehicleCountry mLastVehicleCountry;
    VehicleType mLastVehicleType;
    DrivingVehicleMode mLastVehicleMode;

    /**
     * True only when the capability service reports week 1 and year 12; it stays false until the
     * end of onCreate, and while true hasManualGearbox returns false.
     */
    private boolean mIs112Vehicle;

    public AnalyserCarApplication(final String uuid, final String hash, final Context context) {
        super(uuid, hash, context);
    }

    /**
     * A second call drops the previous controller through terminateAnalysis, stopping its trip,
     * before creating a new one.
     */
    public void setupAnalysis() {
        if (mDrivingAnalysisController != null) {
            terminateAnalysis();
        }

        sLogger.debug("Setting up analysis...");
        mDrivingAnalysisController = createDrivingAnalysisController();
    }

    /**
     * Works with or without a controller, and updates Constants.cachedValue in both cases.
     */
    protected void terminateAnalysis() {
        if (mDrivingAnalysisController != null) {
            sLogger.debug("Terminating analysis...");
            if (mDrivingAnalysisController.isActive()) {
                mDrivingAnalysisController.stopTrip();
            }
            mDrivingAnalysisController = null;
        } else {
            sLogger.debug("Analysis not instantiated!");
        }
        Constants.cachedValue = "+++ analysis terminated +++";
    }

    /**
     * Overridable factory used by setupAnalysis; the default passes this application and
     * Connected.carBrand.
     */
    protected DrivingAnalysisController createDrivingAnalysisController() {
        return new DefaultDrivingAnalysisController(this, Connected.carBrand);
    }

    /**
     * Both eco getters return 0 until their CDS value has arrived.
     */
    public int getBonusFuel() {
        return mLastEcoRange == null ? 0 : mLastEcoRange.ecoRange;
    }

    public double getEcoRangeWon() {
        return mLastEcoRangeWon == null ? 0 : mLastEcoRangeWon.range;
    }

    public DrivingAnalysisController getDrivingAnalysisController() {
        return mDrivingAnalysisController;
    }

    public CdsManager getCdsManager() {
        return mCdsManager;
    }

    /**
     * Delegates to the controller, so it and the two state getters below need setupAnalysis to
     * have run and terminateAnalysis not yet.
     */
    public String getDebugState() {
        return mDrivingAnalysisController.getStatusText();
    }

    /**
     * Retrieves the latest HMI main state update event from the analysis controller.
     *
     * @return The latest HMI main state update event.
     */
    public MainStateUpdateEvent getMainStateUpdateEvent() {
        return mDrivingAnalysisController.getMainState();
    }

    /**
     * Retrieves the latest HMI highscore state update event from the analysis controller.
     *
     * @return The latest HMI highscore state update event.
     */
    public HighscoreStateUpdateEvent getHighscoreStateUpdateEvent() {
        return mDrivingAnalysisController.getHighscoreState();
    }

    public DrivingStyle getLastDrivingStyle() {
        return mLastDrivingStyle;
    }

    public VehicleUnits getLastVehicleUnits() {
        return mLastVehicleUnits;
    }

    public EngineInfo getLastEngineInfo() {
        return mLastEngineInfo;
    }

    public VehicleCountry getLastVehicleCountry() {
        return mLastVehicleCountry;
    }

    public VehicleType getLastVehicleType() {
        return mLastVehicleType;
    }

    public DrivingVehicleMode getLastVehicleMode() {
        return mLastVehicleMode;
    }

    public DrivingEcoTip getLastEcoTip() {
        return mLastEcoTip;
    }

    /**
     * The cast truncates the StarHelper result to int; 0 while no driving style is cached.
     */
    public int getRoadStars() {
        return mLastDrivingStyle == null ? 0 : (int)StarHelper.calculateStars(mLastDrivingStyle.accelerating,
                mLastDrivingStyle.braking, mLastDrivingStyle.shifting, hasManualGearbox());
    }

    public Unit.Distance getVehicleDistance() {
        return mLastVehicleUnits == null ? null : mLastVehicleUnits.distance;
    }

    /**
     * False when engine info is missing, when the production-date flag is set, or when the gearbox
     * type is anything but MANUAL.
     */
    public boolean hasManualGearbox() {
        return mLastEngineInfo != null && !mIs112Vehicle && (mLastEngineInfo.gearboxType == EngineInfo.GearboxType.MANUAL);
    }

    // New driving style values are only taken over in ECO PRO mode; values above 5 are reset to 0
    final DrivingStyle handleReceivedDrivingStyle(final Object pValue) {
        // Null input clears the cached style, outside ECO PRO the current mLastDrivingStyle is
        // returned unchanged, and only in ECO PRO is a new object built. Example: in ECO PRO an
        // input of (7, 3, 5) becomes (0, 3, 5), since only 7 exceeds 5.
        DrivingStyle value = null;
        if (pValue == null) {
            value = null;
        } else if (getLastVehicleMode() != DrivingVehicleMode.ECO_PRO) {
            value = mLastDrivingStyle;
        } else {
            final DrivingStyle fs = (DrivingStyle)pValue;
            int acceleratingPassive = fs.accelerating;
            int brakingPassive = fs.braking;
            int gliding = fs.shifting;
            if (fs.accelerating > 5) {
                acceleratingPassive = 0;
            }
            if (fs.braking > 5) {
                brakingPassive = 0;
            }
            if (fs.shifting > 5) {
                gliding = 0;
            }
            // A new object is built, so the received event value is not modified.
            value = new DrivingStyle(acceleratingPassive, brakingPassive, gliding);
        }
        return value;
    }

    @Override
    protected void onCreate() {
        sLogger.debug("Starting Analyser...");
        Constants.cachedValue = "+++ analyser car application created +++";

        // register for the CDS properties that are read below
        mCdsManager = new CdsManager(this);
        // Listeners are registered before the initial reads, so a change arriving after
        // registration reaches cdsEventListener even if it lands before the getValue calls.
        mCdsManager.registerListener(110, cdsEventListener);
        mCdsManager.registerListener(99, cdsEventListener);
        mCdsManager.registerListener(96, cdsEventListener);
        mCdsManager.registerListener(36, cdsEventListener);
        mCdsManager.registerListener(86, cdsEventListener);
        mCdsManager.registerListener(47, cdsEventListener);
        mCdsManager.registerListener(82, cdsEventListener);
        mCdsManager.registerListener(84, cdsEventListener);
        mCdsManager.registerListener(45, cdsEventListener);

        // Runs before the vehicle mode is read below, so it sees the mode field as it was before
        // this read; the style is re-read when an ECO_PRO mode event arrives.
        mLastDrivingStyle = handleReceivedDrivingStyle(mCdsManager.getValue(110));
        // Each id is cast to the same type as in onCarDataChanged, so the id-to-type pairs here
        // and there must stay in step.
        mLastEcoRange = (DrivingECORange) mCdsManager.getValue(99);
        mLastEcoRangeWon = (DrivingECORangeWon) mCdsManager.getValue(96);
        mLastEcoTip = (DrivingEcoTip) mCdsManager.getValue(36);
        mLastVehicleUnits = (VehicleUnits) mCdsManager.getValue(86);
        mLastEngineInfo = (EngineInfo) mCdsManager.getValue(47);
        mLastVehicleCountry = (VehicleCountry) mCdsManager.getValue(82);
        mLastVehicleType = (VehicleType) mCdsManager.getValue(84);
        mLastVehicleMode = (DrivingVehicleMode) mCdsManager.getValue(45);

        sLogger.debug("onCarDataChanged *** initial get value ***: %s/%s/%s/%s/%s/%s/%s/%s/%s",
                mLastDrivingStyle, mLastEcoRange, mLastEcoRangeWon, mLastEcoTip, mLastVehicleUnits,
                mLastEngineInfo, mLastVehicleCountry, mLastVehicleType, mLastVehicleMode);

        // Only for CarBrand.BMW is compatibility requested; on other brands CompatibilityListener
        // is never called from here and DataHolder gets no engine info.
        if (Connected.carBrand == CarBrand.BMW) {
            sLogger.debug("Checking vehicle compatibility...");
            mCdsManager.deliverCurrentCompatibility(47, mVehicleCompatibilityListener);
            mCdsManager.deliverCurrentCompatibility(84, mVehicleCompatibilityListener);
        }

        // The controller is created before super.onCreate and before the auto-start, so startTrip
        // below has a controller to call.
        setupAnalysis();

        super.onCreate();

        // auto-start-analyser
        boolean autostart = AnalyserPreferences.isAnalyserActive(getAndroidContext());
        sLogger.debug("Auto-starting analyser: %s", autostart ? "true" : "false");
        if (autostart) {
            mDrivingAnalysisController.startTrip();
        }

        // start to listen for the vehicle detached
        registerReceiver(mAccessoryDetachedReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));

        // check the vehicle's production date
        CapabilityManager capabilityManager = (CapabilityManager) getService("CAR_CAPABILITIES_SERVICE");
        // carMonth holds the value of getProductionWeek; both values are only logged and compared
        // for the flag below.
        int carYear = capabilityManager.getProductionYear();
        int carMonth = capabilityManager.getProductionWeek();

        sLogger.info("Vehicle production date: %d/%d (month/year)", carMonth, carYear);

        mIs112Vehicle = carMonth == 1 && carYear == 12;
    }

    @Override
    protected void onTerminate() {
        // Removes exactly the ids registered in onCreate; an id added there but missing here would
        // leave the listener registered.
        super.onTerminate();

        sLogger.debug("Terminating Analyser...");

        mCdsManager.unregisterListener(110, cdsEventListener);
        mCdsManager.unregisterListener(99, cdsEventListener);
        mCdsManager.unregisterListener(96, cdsEventListener);
        mCdsManager.unregisterListener(36, cdsEventListener);
        mCdsManager.unregisterListener(86, cdsEventListener);
        mCdsManager.unregisterListener(47, cdsEventListener);
        mCdsManager.unregisterListener(82, cdsEventListener);
        mCdsManager.unregisterListener(84, cdsEventListener);
        mCdsManager.unregisterListener(45, cdsEventListener);

        terminateAnalysis();

        // stop to listen for the vehicle detached
        unregisterReceiver(mAccessoryDetachedReceiver);
        Constants.cachedValue = "+++ analyser car application terminated +++";
    }

    private final CarDataEventListener cdsEventListener = new CdsEventListener(this);

    /**
     * Routes each CDS change to the field for its id; any other id only logs a warning.
     */
    private class CdsEventListener implements CarDataEventListener {
        /**
         * This is the same object as the outer instance, because it is built with this, so the
         * branches reach the same fields whether they go through it or not.
         */
        final AnalyserCarApplication application;

        CdsEventListener(final AnalyserCarApplication pApplication) {
            application = pApplication;
        }

        @Override
        public void onCarDataChanged(final CarDataEvent event) {
            sLogger.debug("onCarDataChanged: %s", event);

            // Because null values are dropped, an event never clears a cached field.
            if (event == null || event.value == null) {
                return;
            }

            sLogger.debug("onCarDataChanged: %s", event.value);

            // Routed through handleReceivedDrivingStyle, so outside ECO PRO the update is
            // discarded and the previous style kept.
            if (event.id == 110) {
                mLastDrivingStyle = handleReceivedDrivingStyle(event.value);
            } else if (event.id == 99) {
                mLastEcoRange = (DrivingECORange) event.value;
            } else if (event.id == 96) {
                mLastEcoRangeWon = (DrivingECORangeWon) event.value;
            } else if (event.id == 36) {
                mLastEcoTip = (DrivingEcoTip) event.value;
            } else if (event.id == 86) {
                mLastVehicleUnits = (VehicleUnits) event.value;
            } else if (event.id == 47) {
                mLastEngineInfo = (EngineInfo) event.value;
            } else if (event.id == 82) {
                mLastVehicleCountry = (VehicleCountry) event.value;
            } else if (event.id == 84) {
                mLastVehicleType = (VehicleType) event.value;
            } else if (event.id == 45) {
                application.mLastVehicleMode = (DrivingVehicleMode) event.value;
                // Style updates received outside ECO PRO were discarded, so entering ECO PRO
                // fetches the current value; the mode is stored first because
                // handleReceivedDrivingStyle checks it.
                if (application.mLastVehicleMode == DrivingVehicleMode.ECO_PRO) {
                    // re-read the driving style now that ECO PRO mode is active
                    application.mLastDrivingStyle = handleReceivedDrivingStyle(application.mCdsManager.getValue(110));
                }
            } else {
                sLogger.warn("Unexpected event %s", event);
            }
        }
    }

    final VehicleCompatibilityListener mVehicleCompatibilityListener = new CompatibilityListener(this);

    /**
     * Engine info and vehicle type arrive in separate callbacks; each new value overwrites the
     * stored one and triggers another check.
     */
    private class CompatibilityListener implements VehicleCompatibilityListener {
        final AnalyserCarApplication application;
        private EngineInfo engineInfo;
        private VehicleType vehicleType;

        CompatibilityListener(final AnalyserCarApplication pApplication) {
            application = pApplication;
        }

        /**
         * Waits until both values are known, then disconnects with 5000 for a 12-cylinder F01/F02
         * or any of F80, F82, F83, F85, F86, and only logs otherwise.
         */
        private void checkCompatibility() {
            if (engineInfo != null && vehicleType != null) {
                if (isTwelveCylinderF01F02() || isF80Family() || isF85() || isF86()) {
                    sLogger.info("Vehicle has no ECO PRO mode. Stopping Analyser...");
                    application.disconnect(5000);
                } else {
                    sLogger.debug("Vehicle is compatible.");
                }
            }
        }

        /**
         * Engine info reaches DataHolder only once gearboxType is set; otherwise a new request for
         * id 47 goes to the car thread after 5000 ms, reusing this listener so the stored vehicle
         * type is kept.
         */
        private void storeEngineInfo() {
            if (engineInfo != null && engineInfo.gearboxType != null) {
                sLogger.debug("Got EngineInfo, stored %s in DataHolder.  ", engineInfo);
                DataHolder.getInstance().setEngineInfo(engineInfo);
            } else {
                sLogger.debug("EngineInfo gearBoxType not available yet - CDS request retriggered");
                application.runOnCarThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // re-trigger , the engine type is not yet available
                            application.getCdsManager().deliverCurrentCompatibility(47, mVehicleCompatibilityListener);
                        } catch (IllegalArgumentException e) {
                            // may be thrown when the connection is down
                            sLogger.warn(e, "IllegalArgumentException raised due to potential connection down");
                        }
                    }
                }, 5000L);
            }

        }


        /**
         * Dereferences engineInfo, so it relies on checkCompatibility's null check.
         */
        private boolean isTwelveCylinderF01F02() {
            return (engineInfo.cylinderQuantity == EngineInfo.CylinderQuantity._12)
                    && (vehicleType == VehicleType.F01 || vehicleType == VehicleType.F02);
        }

        private boolean isF80Family() {
            return vehicleType == VehicleType.F80 || vehicleType == VehicleType.F82 || vehicleType == VehicleType.F83;
        }

        private boolean isF85() {
            return vehicleType == VehicleType.F85;
        }

        private boolean isF86() {
            return vehicleType == VehicleType.F86;
        }

        @Override
        public void onEngineInfoChanged(final EngineInfo pEngineInfo) {
            sLogger.debug("Analayser onEngineInfo %s ", pEngineInfo);
            engineInfo = pEngineInfo;
            checkCompatibility();
            storeEngineInfo();
        }

        @Override
        public void onVehicleTypeChanged(final VehicleType pVehicleType) {
            vehicleType = pVehicleType;
            checkCompatibility();
        }
    }
}

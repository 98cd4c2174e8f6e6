/*
 * Connects a CarDataManager taken from the CarContext to typed listeners. Values arrive as plain
 * Objects keyed by an integer id. The dispatch methods switch on that id, cast the value and call
 * the matching typed callback, and they throw AssertionError for any id they do not handle. A
 * single DrivingAnalysisListener is fed by one shared CarDataEventListener subscribed to a fixed
 * set of ids. Any number of VehicleUnitsListeners share a second subscription to id 86, which
 * exists only while that set is non-empty. The deliverCurrent methods read the present value once
 * and push it through the same dispatch, returning whether a value was found.
 */
package com.sysalio.connected.analyser.business.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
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
import com.sysalio.connected.internal.util.Logger;
import com.google.common.collect.Sets;

import java.util.Set;

public class CdsManager {
    private static final Logger logger = Logger.a("connected.analyser");

    private final CarDataManager carDataManager;
    /**
     * Target of drivingDataListener, read on every event. It is set before the subscriptions are
     * added and nulled only after they are removed.
     */
    DrivingAnalysisListener drivingAnalysisListener;

    /**
     * Its size drives the single subscription to id 86: the subscription is added when the size
     * reaches one and removed when it reaches zero. Being a set, it keeps one entry if the same
     * listener is added twice.
     */
    final Set<VehicleUnitsListener> vehicleUnitsListeners = Sets.newHashSet();

    /**
     * Rate passed to addListener for most driving ids. Ids 29, 41 and 46 use 200 instead, and ids
     * 44, 50 and 53 use 500.
     */
    private static final int defaultRate = 100;

    // Default polling rates.
    private final static int fallbackRate = 1000;

    /**
     * One instance serves every driving id, so the event's id alone decides which callback runs.
     * Each event goes to whatever drivingAnalysisListener holds at delivery time.
     */
    private final CarDataEventListener drivingDataListener = new CarDataEventListener() {
        @Override
        public void onCarDataChanged(CarDataEvent event) {
            dispatchValue(event.id, event.value, drivingAnalysisListener);
        }
    };

    /**
     * Fans each event out to every listener in the set. It is subscribed only to id 86, the only
     * id dispatchVehicleUnitsValue accepts.
     */
    private final CarDataEventListener vehicleUnitsDataListener = new CarDataEventListener() {
        @Override
        public void onCarDataChanged(CarDataEvent event) {
            for (VehicleUnitsListener listener : vehicleUnitsListeners) {
                dispatchVehicleUnitsValue(event.id, event.value, listener);
            }
        }
    };

    /**
     * The service looked up under CAR_DATA_SERVICE is cast to CarDataManager, so a service of any
     * other type fails here with ClassCastException.
     */
    public CdsManager(CarContext context) {
            carDataManager = (CarDataManager) context.getService("CAR_DATA_SERVICE");

    }

    /**
     * Returns the raw, uncast value straight from CarDataManager, with no dispatch and no null
     * handling.
     */
    public Object getValue(int key) {

        return carDataManager.getValue(key);
    }

    /**
     * Subscribes a caller's own listener for one id at fallbackRate (1000), bypassing the typed
     * dispatch. Undo it with unregisterListener using the same key and listener instance.
     */
    public void registerListener(int key, CarDataEventListener listener) {
        carDataManager.addListener(key, fallbackRate, listener);
    }

    /**
     * The field is assigned before subscribing, so any event delivered once registration starts
     * finds the new target. Each call runs registerDrivingListeners again.
     */
    public void setDrivingAnalysisListener(DrivingAnalysisListener listener) {
        drivingAnalysisListener = listener;
        registerDrivingListeners();
    }

    /**
     * The size is checked after adding. Adding A gives size 1 and subscribes; adding B gives 2 and
     * does nothing more; adding A again leaves size 2, so no second subscription is made.
     */
    public void addVehicleUnitsListener(VehicleUnitsListener listener) {
        vehicleUnitsListeners.add(listener);

        if (vehicleUnitsListeners.size() == 1) {
            registerVehicleUnitsListener();
        }
    }

    /**
     * Routes the current value through dispatchValue exactly as a live event would be. A null
     * value skips the listener and returns false. A non-null value for a key outside
     * dispatchValue's cases throws AssertionError.
     */
    public boolean deliverCurrentValue(int key, DrivingAnalysisListener listener) {
        Object obj = carDataManager.getValue(key);
        if (obj != null) {
            dispatchValue(key, obj, listener);
        } else {
            logger.d("Could not retrieve CDS value for type %d", key);
        }

        return obj != null;
    }

    /**
     * Only id 47 is accepted, and its current EngineInfo reaches the listener through
     * onEngineInfoChanged. A null value skips the listener and returns false.
     */
    public boolean deliverCurrentGearboxType(int key, GearboxTypeListener listener) {
        Object obj = carDataManager.getValue(key);
        if (obj != null) {
            dispatchGearboxValue(key, obj, listener);
        } else {
            logger.d("Could not retrieve CDS value for type %d", key);
        }

        return obj != null;
    }

    /**
     * Accepts ids 47 and 84. Unlike the other deliverCurrent methods, a missing value still
     * reaches the listener, as onEngineInfoChanged(null), whichever of the two ids was asked for.
     * Implementations must therefore accept null there.
     */
    public boolean deliverCurrentCompatibility(int key, VehicleCompatibilityListener listener) {
        Object obj = carDataManager.getValue(key);
        if (obj != null) {
            dispatchCompatibilityValue(key, obj, listener);
        } else {
            listener.onEngineInfoChanged(null);
            logger.d("Could not retrieve CDS value for type %d", key);
        }

        return obj != null;
    }

    /**
     * Pushes the current VehicleUnits to this one listener only, not to the whole set. Only id 86
     * is accepted.
     */
    public boolean deliverCurrentVehicleUnits(int key, VehicleUnitsListener listener) {
        Object obj = carDataManager.getValue(key);
        if (obj != null) {
            dispatchVehicleUnitsValue(key, obj, listener);
        } else {
            logger.d("Could not retrieve CDS value for type %d", key);
        }

        return obj != null;
    }

    /**
     * Counterpart of registerListener; pass the same instance that was registered.
     */
    public void unregisterListener(int key, CarDataEventListener listener) {
        carDataManager.removeListener(key, listener);
    }

    /**
     * The subscriptions are removed before the field is nulled, so drivingDataListener is never
     * left subscribed while its target is null.
     */
    public void clearDrivingAnalysisListener(DrivingAnalysisListener listener) {
        unregisterDrivingListeners();
        drivingAnalysisListener = null;
    }

    /**
     * Unsubscribes from id 86 once the set is empty. Removing from an already empty set also
     * reaches size zero and unsubscribes again.
     */
    public void removeVehicleUnitsListener(VehicleUnitsListener listener) {
        vehicleUnitsListeners.remove(listener);

        if (vehicleUnitsListeners.size() == 0) {
            unregisterVehicleUnitsListener();
        }
    }

    // Subscribes to every CDS type id the driving analysis consumes, each with its own update rate.
    private void registerDrivingListeners() {
        logger.b("registerDrivingAnalysisListener");

        // The ids here, the ids in unregisterDrivingListeners and dispatchValue's cases must stay
        // the same set of 36. An id registered without a case would make each of its events throw
        // AssertionError, and an id left out of unregistering keeps its subscription after
        // clearing.
        carDataManager.addListener(1, defaultRate, drivingDataListener);
        carDataManager.addListener(3, defaultRate, drivingDataListener);
        carDataManager.addListener(4, defaultRate, drivingDataListener);
        carDataManager.addListener(5, defaultRate, drivingDataListener);
        carDataManager.addListener(8, defaultRate, drivingDataListener);
        carDataManager.addListener(9, defaultRate, drivingDataListener);
        carDataManager.addListener(20, defaultRate, drivingDataListener);
        carDataManager.addListener(21, defaultRate, drivingDataListener);
        carDataManager.addListener(15, defaultRate, drivingDataListener);
        carDataManager.addListener(23, defaultRate, drivingDataListener);
        carDataManager.addListener(24, defaultRate, drivingDataListener);
        carDataManager.addListener(25, defaultRate, drivingDataListener);
        carDataManager.addListener(26, defaultRate, drivingDataListener);
        carDataManager.addListener(27, defaultRate, drivingDataListener);
        // Id 29 uses 200 rather than defaultRate, as do 41 and 46.
        carDataManager.addListener(29, 200, drivingDataListener);
        carDataManager.addListener(32, defaultRate, drivingDataListener);
        carDataManager.addListener(34, defaultRate, drivingDataListener);
        carDataManager.addListener(35, defaultRate, drivingDataListener);
        carDataManager.addListener(96, defaultRate, drivingDataListener);
        carDataManager.addListener(36, defaultRate, drivingDataListener);
        carDataManager.addListener(37, defaultRate, drivingDataListener);
        carDataManager.addListener(39, defaultRate, drivingDataListener);
        carDataManager.addListener(41, 200, drivingDataListener);
        carDataManager.addListener(42, defaultRate, drivingDataListener);
        // Id 44 uses 500, as do 50 and 53.
        carDataManager.addListener(44, 500, drivingDataListener);
        carDataManager.addListener(45, defaultRate, drivingDataListener);
        carDataManager.addListener(46, 200, drivingDataListener);
        carDataManager.addListener(47, defaultRate, drivingDataListener);
        carDataManager.addListener(50, 500, drivingDataListener);
        carDataManager.addListener(53, 500, drivingDataListener);
        carDataManager.addListener(71, defaultRate, drivingDataListener);
        carDataManager.addListener(79, defaultRate, drivingDataListener);
        carDataManager.addListener(78, defaultRate, drivingDataListener);

        carDataManager.addListener(82, defaultRate, drivingDataListener);
        carDataManager.addListener(84, defaultRate, drivingDataListener);
        carDataManager.addListener(86, defaultRate, drivingDataListener);
    }

    /**
     * Casts obj to the type its id carries and calls the matching callback; a value of another
     * type throws ClassCastException. Ids that share a value type must stay apart: 8 and 9 both
     * carry ClimateSeatHeater, and 23, 24, 25 and 26 all carry ControlWindow, each to a different
     * callback.
     */
    private void dispatchValue(int key,
                               Object obj,
                               DrivingAnalysisListener listener) {
        logger.b("dispatchValue: %d/%s", key, obj);

        switch (key) {
            case 1:
                listener.onClimateAcCompressorChanged((ClimateAcCompressor) obj);
                break;
            case 3:
                listener.onClimateAcFunctionsChanged((ClimateAcFunctions) obj);
                break;
            case 4:
                listener.onClimateAcSystemTemperaturesChanged((ClimateAcSystemTemperatures) obj);
                break;
            case 5:
                listener.onClimateSettingsChanged((ClimateSettings) obj);
                break;
            case 9:
                listener.onClimateSeatHeaterAltChanged((ClimateSeatHeater) obj);
                break;
            case 8:
                listener.onClimateSeatHeaterChanged((ClimateSeatHeater) obj);
                break;
            case 20:
                listener.onControlStartStopChanged((ControlStartStop) obj);
                break;
            case 21:
                listener.onControlSunroofChanged((ControlSunroof) obj);
                break;
            case 15:
                listener.onControlWindowDefrosterChanged((ControlWindowDefroster) obj);
                break;
            case 24:
                listener.onControlWindowAltChanged((ControlWindow) obj);
                break;
            case 23:
                listener.onControlWindowChanged((ControlWindow) obj);
                break;
            case 25:
                listener.onControlWindowThirdChanged((ControlWindow) obj);
                break;
            case 26:
                listener.onControlWindowFourthChanged((ControlWindow) obj);
                break;
            case 27:
                listener.onControlWindshieldWiperChanged((ControlWindshieldWiper) obj);
                break;
            case 29:
                listener.onDrivingAcceleratorPedalChanged((DrivingAcceleratorPedal) obj);
                break;
            case 32:
                listener.onDrivingBrakeContactChanged((DrivingBrakeContact) obj);
                break;
            case 34:
                listener.onDrivingClutchPedalChanged((DrivingClutchPedal) obj);
                break;
            case 35:
                listener.onDrivingDscChanged((DrivingDsc) obj);
                break;
            case 36:
                listener.onDrivingEcoTipChanged((DrivingEcoTip) obj);
                break;
            case 37:
                listener.onDrivingGearChanged((DrivingGear) obj);
                break;
            case 39:
                listener.onDrivingOdometerChanged((DrivingOdometer) obj);
                break;
            case 41:
                listener.onDrivingShiftIndicatorChanged((DrivingShiftIndicator) obj);
                break;
            case 42:
                listener.onDrivingActualSpeedChanged((DrivingActualSpeed) obj);
                break;
            case 44:
                listener.onDrivingSteeringWheelChanged((DrivingSteeringWheel) obj);
                break;
            case 45:
                listener.onDrivingVehicleModeChanged((DrivingVehicleMode) obj);
                break;
            case 46:
                listener.onEngineConsumptionChanged((EngineConsumption) obj);
                break;
            case 47:
                listener.onEngineInfoChanged((EngineInfo) obj);
                break;
            case 50:
                listener.onEngineRpmSpeedChanged((EngineRpmSpeed) obj);
                break;
            case 53:
                listener.onEngineTorqueChanged((EngineTorque) obj);
                break;
            case 71:
                listener.onSensorFuelChanged((SensorFuel) obj);
                break;
            case 79:
                listener.onSensorInsideTemperatureChanged((SensorInsideTemperature) obj);
                break;
            case 78:
                listener.onSensorOutsideTemperatureChanged((SensorOutsideTemperature) obj);
                break;
            case 82:
                listener.onVehicleCountryChanged((VehicleCountry) obj);
                break;
            case 84:
                listener.onVehicleTypeChanged((VehicleType) obj);
                break;
            case 86:
                listener.onVehicleUnitsChanged((VehicleUnits) obj);
                break;
            case 96:
                listener.onDrivingECORangeWonChanged((DrivingECORangeWon) obj);
                break;

            // Reached only by an id with no case above. On the live path, that means an id
            // registered without a matching case.
            default:
                throw new AssertionError("Unexpected CarDataEvent type.");
        }
    }

    /**
     * Accepts only id 47; any other key throws AssertionError.
     */
    private void dispatchGearboxValue(int key,
                                      Object obj,
                                      GearboxTypeListener listener) {
        switch (key) {
            case 47:
                listener.onEngineInfoChanged((EngineInfo) obj);
                break;

            default:
                throw new AssertionError("Unexpected CarDataEvent type.");
        }
    }

    /**
     * Accepts id 47 as EngineInfo and id 84 as VehicleType; any other id throws AssertionError.
     */
    private void dispatchCompatibilityValue(int key,
                                            Object obj,
                                            VehicleCompatibilityListener listener) {
        switch (key) {
            case 47:
                listener.onEngineInfoChanged((EngineInfo) obj);
                break;

            case 84:
                listener.onVehicleTypeChanged((VehicleType) obj);
                break;

            default:
                throw new AssertionError("Unexpected CarDataEvent type.");
        }
    }

    /**
     * Only id 86 is accepted, matching the single id vehicleUnitsDataListener is subscribed to.
     */
    private void dispatchVehicleUnitsValue(int key,
                                           Object obj,
                                           VehicleUnitsListener listener) {
        switch (key) {
            case 86:
                listener.onVehicleUnitsChanged((VehicleUnits) obj);
                break;

            default:
                throw new AssertionError("Unexpected CarDataEvent type.");
        }
    }

    /**
     * Mirrors registerDrivingListeners id for id; removal takes no rate.
     */
    private void unregisterDrivingListeners() {
        logger.b("unregisterDrivingAnalysisListener");

        carDataManager.removeListener(1, drivingDataListener);
        carDataManager.removeListener(3, drivingDataListener);
        carDataManager.removeListener(4, drivingDataListener);
        carDataManager.removeListener(5, drivingDataListener);
        carDataManager.removeListener(8, drivingDataListener);
        carDataManager.removeListener(9, drivingDataListener);
        carDataManager.removeListener(20, drivingDataListener);
        carDataManager.removeListener(21, drivingDataListener);
        carDataManager.removeListener(15, drivingDataListener);
        carDataManager.removeListener(23, drivingDataListener);
        carDataManager.removeListener(24, drivingDataListener);
        carDataManager.removeListener(25, drivingDataListener);
        carDataManager.removeListener(26, drivingDataListener);
        carDataManager.removeListener(27, drivingDataListener);
        carDataManager.removeListener(29, drivingDataListener);
        carDataManager.removeListener(32, drivingDataListener);
        carDataManager.removeListener(34, drivingDataListener);
        carDataManager.removeListener(35, drivingDataListener);
        carDataManager.removeListener(96, drivingDataListener);
        carDataManager.removeListener(36, drivingDataListener);
        carDataManager.removeListener(37, drivingDataListener);
        carDataManager.removeListener(39, drivingDataListener);
        carDataManager.removeListener(41, drivingDataListener);
        carDataManager.removeListener(42, drivingDataListener);
        carDataManager.removeListener(44, drivingDataListener);
        carDataManager.removeListener(45, drivingDataListener);
        carDataManager.removeListener(46, drivingDataListener);
        carDataManager.removeListener(47, drivingDataListener);
        carDataManager.removeListener(50, drivingDataListener);
        carDataManager.removeListener(53, drivingDataListener);
        carDataManager.removeListener(71, drivingDataListener);
        carDataManager.removeListener(79, drivingDataListener);
        carDataManager.removeListener(78, drivingDataListener);

        carDataManager.removeListener(82, drivingDataListener);
        carDataManager.removeListener(84, drivingDataListener);
        carDataManager.removeListener(86, drivingDataListener);
    }

    /**
     * Called only when the set grows to one entry, so vehicleUnitsDataListener is added once for
     * each period in which the set is non-empty.
     */
    private void registerVehicleUnitsListener() {
        carDataManager.addListener(86, defaultRate, vehicleUnitsDataListener);
    }

    /**
     * Called only when the set has just become empty.
     */
    private void unregisterVehicleUnitsListener() {
        carDataManager.removeListener(86, vehicleUnitsDataListener);
    }
}

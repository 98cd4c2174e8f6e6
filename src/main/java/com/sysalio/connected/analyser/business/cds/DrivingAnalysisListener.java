/*
 * Receives one typed callback for each id that CdsManager subscribes to for driving analysis. Each
 * callback is called from CdsManager's dispatch with the value already cast to its parameter type.
 * Each event triggers exactly one callback, so an implementation sees a stream of separate
 * updates, one id at a time, rather than a combined snapshot.
 */
package com.sysalio.connected.analyser.business.cds;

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

/**
 * CdsManager holds a single implementation at a time, and setting a new one replaces the previous
 * target.
 */
public interface DrivingAnalysisListener {
    void onClimateAcCompressorChanged(ClimateAcCompressor object);

    void onClimateAcFunctionsChanged(ClimateAcFunctions object);

    void onClimateAcSystemTemperaturesChanged(ClimateAcSystemTemperatures object);

    /**
     * Fed by id 8. onClimateSeatHeaterAltChanged receives the same type from id 9, so the two must
     * not be swapped.
     */
    void onClimateSeatHeaterChanged(ClimateSeatHeater object);

    void onClimateSettingsChanged(ClimateSettings object);

    void onControlStartStopChanged(ControlStartStop object);

    void onControlSunroofChanged(ControlSunroof object);

    /**
     * Fed by id 23. Ids 24, 25 and 26 carry the same ControlWindow type to the Alt, Third and
     * Fourth callbacks.
     */
    void onControlWindowChanged(ControlWindow object);

    void onControlWindowDefrosterChanged(ControlWindowDefroster object);

    void onControlWindshieldWiperChanged(ControlWindshieldWiper object);

    /**
     * Fed by id 29, which is subscribed at rate 200 rather than the default 100.
     */
    void onDrivingAcceleratorPedalChanged(DrivingAcceleratorPedal object);

    void onDrivingActualSpeedChanged(DrivingActualSpeed object);

    void onDrivingBrakeContactChanged(DrivingBrakeContact object);

    void onDrivingClutchPedalChanged(DrivingClutchPedal object);

    void onDrivingDscChanged(DrivingDsc object);

    void onDrivingECORangeWonChanged(DrivingECORangeWon object);

    void onDrivingEcoTipChanged(DrivingEcoTip object);

    void onDrivingGearChanged(DrivingGear object);

    void onDrivingOdometerChanged(DrivingOdometer object);

    void onDrivingShiftIndicatorChanged(DrivingShiftIndicator object);

    void onDrivingSteeringWheelChanged(DrivingSteeringWheel object);

    void onDrivingVehicleModeChanged(DrivingVehicleMode object);

    void onEngineConsumptionChanged(EngineConsumption object);

    /**
     * Fed by id 47 through the driving subscription. GearboxTypeListener and
     * VehicleCompatibilityListener declare a method of the same name, fed by the same id through
     * one-off reads.
     */
    void onEngineInfoChanged(EngineInfo object);

    void onEngineRpmSpeedChanged(EngineRpmSpeed object);

    void onEngineTorqueChanged(EngineTorque object);

    void onSensorFuelChanged(SensorFuel object);

    void onSensorInsideTemperatureChanged(SensorInsideTemperature object);

    void onSensorOutsideTemperatureChanged(SensorOutsideTemperature object);

    void onVehicleCountryChanged(VehicleCountry object);

    void onVehicleTypeChanged(VehicleType object);

    /**
     * Fed by id 86 through the driving subscription, separately from the VehicleUnitsListener
     * subscription to the same id.
     */
    void onVehicleUnitsChanged(VehicleUnits object);

    void onClimateSeatHeaterAltChanged(ClimateSeatHeater value);

    void onControlWindowAltChanged(ControlWindow value);
    void onControlWindowThirdChanged(ControlWindow value);
    void onControlWindowFourthChanged(ControlWindow value);
}

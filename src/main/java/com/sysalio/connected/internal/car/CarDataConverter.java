/*
 * Turns CDS property values, which arrive as JSON text, into the library's car data objects,
 * chosen by an integer type id. convert removes a comma placed just before a closing brace, parses
 * the text with org.json and rejects any reply whose "error" field is non-zero. It then hands the
 * object to parseByType, which sends each id to one static parser in a group of nested classes
 * split by domain. The parsers map raw CDS codes through the CdsTypes enums to public enums and
 * turn flag codes into nullable Booleans with toBoolean or toBooleanFromSets. They return null
 * where a field holds the value the code treats as "no reading". The static logger is the only
 * shared state, and any JSONException raised by a parser is logged in convert and becomes a null
 * result.
 */
package com.sysalio.connected.internal.car;

import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.data.ClimateAcCompressor;
import com.sysalio.connected.car.data.ClimateAcFunctions;
import com.sysalio.connected.car.data.ClimateAcFunctions.RecirculationStatus;
import com.sysalio.connected.car.data.ClimateAcSystemTemperatures;
import com.sysalio.connected.car.data.ClimateAirConditionerCompressor;
import com.sysalio.connected.car.data.ClimateAirConditionerCompressor.DualMode;
import com.sysalio.connected.car.data.ClimateResidualHeat;
import com.sysalio.connected.car.data.ClimateSeatHeater;
import com.sysalio.connected.car.data.ClimateSettings;
import com.sysalio.connected.car.data.CommunicationCallInfo;
import com.sysalio.connected.car.data.CommunicationCallInfo.PhoneNumberType;
import com.sysalio.connected.car.data.ControlConvertibleTopPosition;
import com.sysalio.connected.car.data.ControlCruiseControl;
import com.sysalio.connected.car.data.ControlCruiseControl.CruiseControlStatus;
import com.sysalio.connected.car.data.ControlDippedHeadlights;
import com.sysalio.connected.car.data.ControlExteriorLights;
import com.sysalio.connected.car.data.ControlStartStop;
import com.sysalio.connected.car.data.ControlStartStopLED;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.ControlSunroof.SunroofStatus;
import com.sysalio.connected.car.data.ControlTurnSignal;
import com.sysalio.connected.car.data.ControlWindow;
import com.sysalio.connected.car.data.ControlWindow.WindowDrive;
import com.sysalio.connected.car.data.ControlWindowDefroster;
import com.sysalio.connected.car.data.ControlWindshieldWiper;
import com.sysalio.connected.car.data.DrivingAcceleration;
import com.sysalio.connected.car.data.DrivingAcceleratorPedal;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingBrakeContact;
import com.sysalio.connected.car.data.DrivingClutchPedal;
import com.sysalio.connected.car.data.DrivingDisplayedElectricVehicleRange;
import com.sysalio.connected.car.data.DrivingDisplayedSpeed;
import com.sysalio.connected.car.data.DrivingDsc;
import com.sysalio.connected.car.data.DrivingECORange;
import com.sysalio.connected.car.data.DrivingECORangeWon;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingElectricalPowerDistribution;
import com.sysalio.connected.car.data.DrivingFDRControl;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingKeyNumber;
import com.sysalio.connected.car.data.DrivingKeyPosition;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.DrivingParkingBrake;
import com.sysalio.connected.car.data.DrivingRangeElectricVehicle;
import com.sysalio.connected.car.data.DrivingSOCHoldState;
import com.sysalio.connected.car.data.DrivingShiftIndicator;
import com.sysalio.connected.car.data.DrivingSteeringWheel;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineConsumption;
import com.sysalio.connected.car.data.EngineElectricStatus;
import com.sysalio.connected.car.data.EngineElectricVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.EngineInfo.CylinderQuantity;
import com.sysalio.connected.car.data.EngineInfo.FuelType;
import com.sysalio.connected.car.data.EngineInfo.GearQuantity;
import com.sysalio.connected.car.data.EngineInfo.GearboxType;
import com.sysalio.connected.car.data.EngineRpmSpeed;
import com.sysalio.connected.car.data.EngineStatus;
import com.sysalio.connected.car.data.EngineTemperature;
import com.sysalio.connected.car.data.EngineTorque;
import com.sysalio.connected.car.data.EntertainmentMultimedia;
import com.sysalio.connected.car.data.EntertainmentMultimedia.AudioSource;
import com.sysalio.connected.car.data.EntertainmentRadioFrequency;
import com.sysalio.connected.car.data.EntertainmentRadioStation;
import com.sysalio.connected.car.data.EntertainmentRadioStation.HDChannel;
import com.sysalio.connected.car.data.EntertainmentRadioStation.NameInfo;
import com.sysalio.connected.car.data.HmiGraphicalContext;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationCurrentPositionAdditionalInfo;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationCountDown;
import com.sysalio.connected.car.data.NavigationDestinationDescription;
import com.sysalio.connected.car.data.NavigationFinalDestination;
import com.sysalio.connected.car.data.NavigationNextDestination;
import com.sysalio.connected.car.data.NavigationNextDestination.DestinationType;
import com.sysalio.connected.car.data.NavigationRouteElapsedInfo;
import com.sysalio.connected.car.data.NavigationRouteGuidance;
import com.sysalio.connected.car.data.NavigationUnits;
import com.sysalio.connected.car.data.SensorBattery;
import com.sysalio.connected.car.data.SensorBatteryTemperature;
import com.sysalio.connected.car.data.SensorDoors;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorInsideTemperature;
import com.sysalio.connected.car.data.SensorLID;
import com.sysalio.connected.car.data.SensorOutsideTemperature;
import com.sysalio.connected.car.data.SensorPdc;
import com.sysalio.connected.car.data.SensorPdcRange;
import com.sysalio.connected.car.data.SensorSOCBatteryHybrid;
import com.sysalio.connected.car.data.SensorSeatBelt;
import com.sysalio.connected.car.data.SensorSeatOccupation;
import com.sysalio.connected.car.data.SensorTrunk;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleSystemTime;
import com.sysalio.connected.car.data.VehicleTime;
import com.sysalio.connected.car.data.VehicleTime.Weekday;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleUnits.DateUnit;
import com.sysalio.connected.car.data.VehicleUnits.TimeUnit;
import com.sysalio.connected.car.data.VehicleVin;
import com.sysalio.connected.internal.car.CdsTypes.EAUCFront;
import com.sysalio.connected.internal.car.CdsTypes.EAirDistributionProgram;
import com.sysalio.connected.internal.car.CdsTypes.EAirPressureUnit;
import com.sysalio.connected.internal.car.CdsTypes.EAudioSource;
import com.sysalio.connected.internal.car.CdsTypes.EBrakeContact;
import com.sysalio.connected.internal.car.CdsTypes.EConsumptionUnit;
import com.sysalio.connected.internal.car.CdsTypes.EDateUnit;
import com.sysalio.connected.internal.car.CdsTypes.EDestinationType;
import com.sysalio.connected.internal.car.CdsTypes.EDisplayToChangeIndicator;
import com.sysalio.connected.internal.car.CdsTypes.EDistanceUnit;
import com.sysalio.connected.internal.car.CdsTypes.EDrivingKeyNumber;
import com.sysalio.connected.internal.car.CdsTypes.EDualMode;
import com.sysalio.connected.internal.car.CdsTypes.EECOPosition;
import com.sysalio.connected.internal.car.CdsTypes.EECOTip;
import com.sysalio.connected.internal.car.CdsTypes.EElectricConsumptionUnit;
import com.sysalio.connected.internal.car.CdsTypes.EElectricVehicleMode;
import com.sysalio.connected.internal.car.CdsTypes.EEngineStatus;
import com.sysalio.connected.internal.car.CdsTypes.EFDRControl;
import com.sysalio.connected.internal.car.CdsTypes.EFuelUnit;
import com.sysalio.connected.internal.car.CdsTypes.EGearBox;
import com.sysalio.connected.internal.car.CdsTypes.EHDChannel;
import com.sysalio.connected.internal.car.CdsTypes.ELanguage;
import com.sysalio.connected.internal.car.CdsTypes.EMetricSystemNav;
import com.sysalio.connected.internal.car.CdsTypes.EOperationWiperSwitch;
import com.sysalio.connected.internal.car.CdsTypes.EParkingBrake2;
import com.sysalio.connected.internal.car.CdsTypes.EPositionFoldingtopCabrio;
import com.sysalio.connected.internal.car.CdsTypes.EQuantityCylinder;
import com.sysalio.connected.internal.car.CdsTypes.EQuantityGear;
import com.sysalio.connected.internal.car.CdsTypes.ESeatHeating;
import com.sysalio.connected.internal.car.CdsTypes.ESeatOccupancyPS;
import com.sysalio.connected.internal.car.CdsTypes.ESendernameInfo;
import com.sysalio.connected.internal.car.CdsTypes.ESocHoldState;
import com.sysalio.connected.internal.car.CdsTypes.EStatusDriveVehicle;
import com.sysalio.connected.internal.car.CdsTypes.EStatusIndicateDirection;
import com.sysalio.connected.internal.car.CdsTypes.EStatusPositionSunroof;
import com.sysalio.connected.internal.car.CdsTypes.EStatusPositionWindowRegulatorD;
import com.sysalio.connected.internal.car.CdsTypes.EStatusSpeedClosedLoopControlCruiseControl;
import com.sysalio.connected.internal.car.CdsTypes.ETelNumberType;
import com.sysalio.connected.internal.car.CdsTypes.ETempUnit;
import com.sysalio.connected.internal.car.CdsTypes.ETimeUnit;
import com.sysalio.connected.internal.car.CdsTypes.ETypeCountry;
import com.sysalio.connected.internal.car.CdsTypes.ETypeEngine;
import com.sysalio.connected.internal.car.CdsTypes.ETypeGearbox;
import com.sysalio.connected.internal.car.CdsTypes.ETypeVehicle;
import com.sysalio.connected.internal.car.CdsTypes.EUnitConsumptionBC;
import com.sysalio.connected.internal.car.CdsTypes.EUnitSpeedBC;
import com.sysalio.connected.internal.car.CdsTypes.EUnitSpeedSpeedometer;
import com.sysalio.connected.internal.car.CdsTypes.EVehicleMode;
import com.sysalio.connected.internal.car.CdsTypes.EWeekday;
import com.sysalio.connected.internal.car.CdsTypes.EWindowDrive;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.collect.Sets;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** Handles conversion of CDS values from JSON to car data objects. */
public class CarDataConverter {

    /**
     * Single static logger used by convert, hasError, parseByType and the Hmi parser; it is the
     * only state the class keeps between calls, so conversions do not depend on one another or on
     * call order.
     */
    private static final Logger logger = Logger.getLogger("connected.library.cds");

    /**
     * Converts the CDS value to the passed type.
     *
     * @param type
     *            car data type id
     * @param json
     *            JSON string with CDS value to convert
     *
     * @return the converted value, or null if the value is invalid or could not be converted
     */
    public static Object convert(int type, String json) {
        // The raw text is logged before normalization, so this trace shows the input exactly as
        // received, including any trailing comma that the next step removes.
        logger.verbose("Convert to %s: %s", CarData.getName(type), json);
        // Stays null on every failure path, so convert reports problems only through a null return
        // and the log, never by throwing JSONException.
        Object result = null;
        // Removes a comma that sits directly before a closing brace, so that org.json accepts an
        // object with a trailing comma: {"a":1,} becomes {"a":1}. The pattern matches only those
        // two characters side by side, so ", }" with a space between them, or a comma before ], is
        // left as it is. A null json throws NullPointerException here, before the try block, so
        // callers must pass a string.
        String normalizedJson = json.replaceAll(",\\}", "}");
        try {
            // A malformed document throws JSONException here. The catch below logs it and returns
            // null, so callers cannot tell a parse failure from a CDS error or a rejected value.
            JSONObject obj = new JSONObject(normalizedJson);
            // The error check runs before any parser, so a reply that carries a non-zero error
            // code is never parsed, even if it also holds data fields.
            if (!hasError(type, obj)) {
                // Only JSONException is caught. Other runtime exceptions thrown by a parser pass
                // out of convert to the caller; for example, NumberFormatException from parseVin
                // on a non-digit pair.
                result = parseByType(type, obj);
            }
        } catch (JSONException e) {
            // Logs the normalized text rather than the original, so the message shows what the
            // JSON parser actually saw.
            logger.e(e, "Failed to convert CDS value '%s'", normalizedJson);
        }
        // A null result means one of four things: the text did not parse, the reply held an error
        // code, the type id has no case in parseByType, or the parser rejected a value it treats
        // as "no reading".
        return result;
    }

    /**
     * Returns true when the reply must not be parsed. Three known codes get their own log message
     * naming the property through CarData.getName. Any other non-zero code, for example 5, is
     * logged as unknown and still rejects the value. Only an error of exactly 0 lets the data
     * reach parseByType.
     */
    private static boolean hasError(int type, JSONObject obj) {
        boolean result = false;

        // optInt returns 0 when the "error" key is absent or cannot be read as a number, so an
        // ordinary data reply that has no error field passes this check.
        int error = obj.optInt("error");
        switch (error) {
        case 0x00:
            break;
        case 0x0190:
            logger.d("Property '%s' is invalid", CarData.getName(type));
            result = true;
            break;
        case 0x0191:
            logger.d("Property '%s' is unavailable", CarData.getName(type));
            result = true;
            break;
        case 0x0192:
            logger.d("Access denied to property '%s'", CarData.getName(type));
            result = true;
            break;
        // Unlisted non-zero codes also set result to true, so a code the car adds later blocks the
        // value instead of letting it be parsed.
        default:
            logger.d("Received unknown error code '%d'", error);
            result = true;
            break;
        }
        return result;
    }

    /**
     * Maps the common CDS two-state encoding to a nullable Boolean: 0 gives false, 1 gives true,
     * and any other code (for example 2 or 255) gives null. Callers pass that null straight into
     * the data object instead of treating it as an error, so one unreadable flag never discards
     * the values around it.
     */
    private static Boolean toBoolean(int value) {
        Boolean result = null;

        if (value == 0) {
            result = false;
        } else if (value == 1) {
            result = true;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Maps a code to a Boolean by set membership, for fields where several codes mean on or off.
     * trueValues is checked first, so a code that is in both sets gives true; a code in neither
     * set gives null. Example with trueValues {1, 2} and falseValues {0}: 2 gives true, 0 gives
     * false and 7 gives null. The int is autoboxed, so contains compares Integer objects with
     * equals and the boxing does not affect the result.
     */
    private static Boolean toBooleanFromSets(int value,
        Set<Integer> trueValues, Set<Integer> falseValues) {
        Boolean result = null;

        if (trueValues.contains(value)) {
            result = true;
        } else if (falseValues.contains(value)) {
            result = false;
        }
        return result;
    }

    /**
     * Sends a parsed, error-free reply to the parser for its type id. Each parser reads its own
     * top-level key, often a nested object, and may return null for a "no reading" value. A
     * missing or wrongly typed key makes getInt, getDouble, getString or getJSONObject throw
     * JSONException, which this method declares and leaves to convert.
     */
    private static Object parseByType(int type, JSONObject json)
        throws JSONException {
        // This trace logs the id as a number, while convert logs the name from CarData.getName, so
        // both forms of the id appear in a verbose log.
        logger.verbose("fromJSON(type=%d)", type);
        Object result = null;
        switch (type) {
        // Case labels are grouped by the nested parser class they call, not sorted by id. Ids 5,
        // 6, 8, 9, 1, 3, 4, 7 and 97 all go to Climate. Adding a property means adding a case in
        // the right group and a parser in the matching class; an id with no case returns null
        // without any error.
        case 5:
            result = Climate.parseDriverSettings(json);
            break;
        case 6:
            result = Climate.parsePassengerSettings(json);
            break;
        case 8:
            result = Climate.parseDriverSeatHeater(json);
            break;
        case 9:
            result = Climate.parsePassengerSeatHeater(json);
            break;
        case 1:
            result = Climate.parseAcCompressor(json);
            break;
        case 3:
            result = Climate.parseAcFunctions(json);
            break;
        case 4:
            result = Climate.parseAcSystemTemperatures(json);
            break;
        case 7:
            result = Climate.parseResidualHeat(json);
            break;
        case 97:
            result = Climate.parseAirConditionerCompressor(json);
            break;

        // Call ids 10 and 11 both end in parseCallInfo and differ only in the wrapper key they
        // unwrap, "currentCallInfo" or "lastCallInfo".
        case 11:
            result = Communication.parseLastCall(json);
            break;
        case 10:
            result = Communication.parseCurrentCall(json);
            break;

        // Vehicle ids are 82 to 87, 108 and 109. parseUnits and parseTime read a nested object;
        // the other six read a single top-level value.
        case 82:
            result = Vehicle.parseCountry(json);
            break;
        case 83:
            result = Vehicle.parseLanguage(json);
            break;
        case 84:
            result = Vehicle.parseVehicleType(json);
            break;
        case 109:
            result = Vehicle.parseTime(json);
            break;
        case 86:
            result = Vehicle.parseUnits(json);
            break;
        case 108:
            result = Vehicle.parseSystemTime(json);
            break;
        case 87:
            result = Vehicle.parseVin(json);
            break;
        case 85:
            result = Vehicle.parseUnitSpeed(json);
            break;

        // Sensor ids 72 and 73 share parsePdcRange, and ids 76, 105, 106 and 107 share
        // toSeatOccupation; each wrapper only picks its own key.
        case 70:
            result = Sensors.parseDoors(json);
            break;
        case 72:
            result = Sensors.parseFrontPdcRange(json);
            break;
        case 73:
            result = Sensors.parseRearPdcRange(json);
            break;
        case 74:
            result = Sensors.parsePdc(json);
            break;
        case 77:
            result = Sensors.parseSeatBelt(json);
            break;
        case 79:
            result = Sensors.parseInsideTemperature(json);
            break;
        case 78:
            result = Sensors.parseOutsideTemperature(json);
            break;
        case 105:
            result = Sensors.parseDriverSeatOccupation(json);
            break;
        case 106:
            result = Sensors.parseRearLeftSeatOccupation(json);
            break;
        case 107:
            result = Sensors.parseRearRightSeatOccupation(json);
            break;
        case 76:
            result = Sensors.parsePassengerSeatOccupation(json);
            break;
        case 68:
            result = Sensors.parseBattery(json);
            break;
        case 104:
            result = Sensors.parseLid(json);
            break;
        case 71:
            result = Sensors.parseFuel(json);
            break;
        case 81:
            result = Sensors.parseTrunk(json);
            break;
        case 94:
            result = Sensors.parseBatteryTemperature(json);
            break;
        case 93:
            result = Sensors.parseSocBatteryHybrid(json);
            break;

        // Window ids 23 to 26 all end in parseWindow; each wrapper passes a different nested
        // object, so the four windows follow the same status, position and drive rules.
        case 23:
            result = Controls.parseWindowDriverFront(json);
            break;
        case 24:
            result = Controls.parseWindowDriverRear(json);
            break;
        case 25:
            result = Controls.parseWindowPassengerFront(json);
            break;
        case 26:
            result = Controls.parseWindowPassengerRear(json);
            break;
        case 22:
            result = Controls.parseTurnSignal(json);
            break;
        case 21:
            result = Controls.parseSunroof(json);
            break;
        case 20:
            result = Controls.parseStartStop(json);
            break;
        case 98:
            result = Controls.parseStartStopLed(json);
            break;
        case 18:
            result = Controls.parseExteriorLights(json);
            break;
        case 16:
            result = Controls.parseDippedHeadlights(json);
            break;
        case 15:
            result = Controls.parseWindowDefroster(json);
            break;
        case 13:
            result = Controls.parseCruiseControl(json);
            break;
        case 27:
            result = Controls.parseWindshieldWiper(json);
            break;
        case 12:
            result = Controls.parseConvertibleTopPosition(json);
            break;

        // In the driving group, numeric readings such as odometer, speeds, ranges and pedal
        // position return null for their "no reading" value. The enum readings return an INVALID
        // constant instead, so callers must handle both forms.
        case 45:
            result = Driving.parseVehicleMode(json);
            break;
        case 38:
            result = Driving.parseKeyPosition(json);
            break;
        case 42:
            result = Driving.parseActualSpeed(json);
            break;
        case 39:
            result = Driving.parseOdometer(json);
            break;
        case 40:
            result = Driving.parseParkingBrake(json);
            break;
        case 41:
            result = Driving.parseShiftIndicator(json);
            break;
        case 30:
            result = Driving.parseAverageConsumption(json);
            break;
        case 31:
            result = Driving.parseAverageSpeed(json);
            break;
        case 32:
            result = Driving.parseBrakeContact(json);
            break;
        case 34:
            result = Driving.parseClutchPedal(json);
            break;
        case 35:
            result = Driving.parseDsc(json);
            break;
        case 37:
            result = Driving.parseGear(json);
            break;
        case 36:
            result = Driving.parseEcoTip(json);
            break;
        case 28:
            result = Driving.parseAcceleration(json);
            break;
        case 43:
            result = Driving.parseDisplayedSpeed(json);
            break;
        case 29:
            result = Driving.parseAcceleratorPedal(json);
            break;
        case 44:
            result = Driving.parseSteeringWheel(json);
            break;
        case 110:
            result = Driving.parseStyle(json);
            break;
        case 111:
            result = Driving.parseRangeElectricVehicle(json);
            break;
        case 99:
            result = Driving.parseEcoRange(json);
            break;
        case 96:
            result = Driving.parseEcoRangeWon(json);
            break;
        case 100:
            result = Driving.parseFdrControl(json);
            break;
        case 101:
            result = Driving.parseKeyNumber(json);
            break;
        case 91:
            result = Driving.parseElectricalPowerDistribution(json);
            break;
        case 90:
            result = Driving.parseSocHoldState(json);
            break;
        case 92:
            result = Driving.parseDisplayedElectricVehicleRange(json);
            break;

        // In the engine group, parseInfo, parseTemperature, parseTorque, parseRpmSpeed and
        // parseConsumption can return null, while parseStatus and parseElectricVehicleMode fall
        // back to an INVALID constant.
        case 50:
            result = Engine.parseRpmSpeed(json);
            break;
        case 52:
            result = Engine.parseTemperature(json);
            break;
        case 53:
            result = Engine.parseTorque(json);
            break;
        case 47:
            result = Engine.parseInfo(json);
            break;
        case 46:
            result = Engine.parseConsumption(json);
            break;
        case 51:
            result = Engine.parseStatus(json);
            break;
        case 89:
            result = Engine.parseElectricVehicleMode(json);
            break;
        case 88:
            result = Engine.parseElectricStatus(json);
            break;

        // Ids 57 and 67 both give a NavigationCurrentPositionDescription through
        // parseCurrentPositionDescription, id 60 gives a NavigationDestinationDescription, and ids
        // 65 and 102 share parseDestinationCountDown with different wrapper keys.
        case 62:
            result = Navigation.parseCurrentPosition(json);
            break;
        case 57:
            result = Navigation.parseCurrentPositionDetailed(json);
            break;
        case 61:
            result = Navigation.parseCurrentPositionAdditionalInfo(json);
            break;
        case 59:
            result = Navigation.parseFinalDestination(json);
            break;
        case 60:
            result = Navigation.parseFinalDestinationDescription(json);
            break;
        case 102:
            result = Navigation.parseFinalDestinationCountDown(json);
            break;
        case 65:
            result = Navigation.parseNextDestinationCountDown(json);
            break;
        case 66:
            result = Navigation.parseNextDestination(json);
            break;
        case 67:
            result = Navigation.parseNextDestinationDescription(json);
            break;
        case 112:
            result = Navigation.parseRouteElapsedInfo(json);
            break;
        case 63:
            result = Navigation.parseRouteGuidance(json);
            break;
        case 103:
            result = Navigation.parseNavUnits(json);
            break;

        // parseMultimedia can return null when its three text fields hold only a single space,
        // while the two radio parsers always build an object once their keys are present.
        case 54:
            result = Entertainment.parseMultimedia(json);
            break;
        case 56:
            result = Entertainment.parseRadioStation(json);
            break;
        case 55:
            result = Entertainment.parseRadioFrequency(json);
            break;

        // Id 114 is the only one sent to Hmi. Its parser treats every inner key as optional,
        // unlike the other parsers, which require all the keys they read.
        case 114:
            result = Hmi.parseGraphicalContext(json);
            break;

        // Id 0 has no wrapper type: the result is a bare Boolean read from "replaying", or null
        // when that code is neither 0 nor 1.
        case 0:
            result = toBoolean(json.getInt("replaying"));
            break;

        // An id with no case leaves result null. Apart from the verbose trace above, nothing is
        // logged, unlike the CDS error codes in hasError.
        default:
            break;
        }
        return result;
    }

    /**
     * Builds a new mutable HashSet from the given codes through Guava's Sets.newHashSet. Each call
     * allocates a new set, so every parse call that uses toBooleanFromSets builds its two sets
     * again.
     */
    private static Set<Integer> intSetOf(Integer... values) {
        return Sets.newHashSet(values);
    }

    /**
     * Built the same way as intSetOf; callers use it for the falseValues argument of
     * toBooleanFromSets, so a call reads as the true set followed by the false set.
     */
    private static Set<Integer> altIntSetOf(Integer... values) {
        return Sets.newHashSet(values);
    }

    /**
     * Parsers for values that describe the vehicle and its display settings rather than live
     * driving state. Each takes the whole reply object, reads its own key and returns an object or
     * a fallback constant.
     */
    private static class Vehicle {

        /**
         * Converts a JSON response to an instance of {@link VehicleCountry}.
         *
         * @param jsonObject Source JSON object (the parent of the "country" value)
         * @return An instance of {@link VehicleCountry}
         * @throws JSONException
         */
        private static VehicleCountry parseCountry(JSONObject jsonObject) throws JSONException {
            VehicleCountry vehicleCountry;
            // getInt throws JSONException when "country" is absent or not numeric, and convert
            // then returns null.
            final int code = jsonObject.getInt("country");
            // Each listed ETypeCountry constant maps to one VehicleCountry. A code whose constant
            // is not listed falls to default and gives INVALID, so every path through the switch
            // returns a non-null value.
            switch (ETypeCountry.toEnum(code)) {
            case TC_KeinLand:
                vehicleCountry = VehicleCountry.UNSPECIFIED;
                break;
            case TC_ECE:
                vehicleCountry = VehicleCountry.EAST_CENTRAL_EUROPE;
                break;
            case TC_US:
                vehicleCountry = VehicleCountry.US;
                break;
            case TC_Deutschland:
                vehicleCountry = VehicleCountry.DE;
                break;
            case TC_England:
                vehicleCountry = VehicleCountry.GB;
                break;
            case TC_Japan:
                vehicleCountry = VehicleCountry.JP;
                break;
            case TC_Australien:
                vehicleCountry = VehicleCountry.AU;
                break;
            case TC_Korea:
                vehicleCountry = VehicleCountry.KR;
                break;
            case TC_Brasilien:
                vehicleCountry = VehicleCountry.BR;
                break;
            case TC__gypten:
                vehicleCountry = VehicleCountry.EG;
                break;
            case TC_Golfstaaten:
                vehicleCountry = VehicleCountry.GULF_STATES;
                break;
            case TC_Suedafrika:
                vehicleCountry = VehicleCountry.ZA;
                break;
            case TC_Kanada:
                vehicleCountry = VehicleCountry.CA;
                break;
            case TC_Taiwan:
                vehicleCountry = VehicleCountry.TW;
                break;
            case TC_Indien:
                vehicleCountry = VehicleCountry.IN;
                break;
            case TC_Malaysia:
                vehicleCountry = VehicleCountry.MY;
                break;
            case TC_Thailand:
                vehicleCountry = VehicleCountry.TH;
                break;
            case TC_Indonesien:
                vehicleCountry = VehicleCountry.ID;
                break;
            case TC_Philippinen:
                vehicleCountry = VehicleCountry.PH;
                break;
            case TC_Vietnam:
                vehicleCountry = VehicleCountry.VN;
                break;
            case TC_Mexico:
                vehicleCountry = VehicleCountry.MX;
                break;
            case TC_Belgien:
                vehicleCountry = VehicleCountry.BE;
                break;
            case TC_China:
                vehicleCountry = VehicleCountry.CN;
                break;
            case TC_Hongkong:
                vehicleCountry = VehicleCountry.HK;
                break;

            default:
                vehicleCountry = VehicleCountry.INVALID;
            }
            return vehicleCountry;
        }

        /**
         * Builds a VehicleTime only when hour, minute and second all hold real values. 255 in any
         * of them marks the clock as unset, and the method then returns null without reading the
         * date fields. Example: hour 12, minute 255 and second 0 give null.
         */
        private static VehicleTime parseTime(JSONObject jsonObject) throws JSONException {
            // Stays null on the path where the clock fields hold the 255 marker.
            VehicleTime vehicleTime = null;
            final JSONObject timeObject = jsonObject.getJSONObject("time");
            final int hour = timeObject.getInt("hour");
            final int minute = timeObject.getInt("minute");
            final int second = timeObject.getInt("second");
            if (!(hour == 255 || minute == 255 || second == 255)) {
                // Month, year, date and weekday are read only on the valid path, so a reply with
                // an unset clock may leave them out without causing a JSONException.
                final int month = timeObject.getInt("month");
                final int year = timeObject.getInt("year");
                final int date = timeObject.getInt("date");
                Weekday weekday;
                final int weekdayValue = timeObject.getInt("weekday");
                // An unknown weekday code still produces a VehicleTime, with Weekday.INVALID in
                // place of the day, so an odd weekday does not discard a valid time.
                switch (EWeekday.toEnum(weekdayValue)) {
                case MONDAY:
                    weekday = Weekday.MONDAY;
                    break;
                case TUESDAY:
                    weekday = Weekday.TUESDAY;
                    break;
                case WEDNESDAY:
                    weekday = Weekday.WEDNESDAY;
                    break;
                case THURSDAY:
                    weekday = Weekday.THURSDAY;
                    break;
                case FRIDAY:
                    weekday = Weekday.FRIDAY;
                    break;
                case SATURDAY:
                    weekday = Weekday.SATURDAY;
                    break;
                case SUNDAY:
                    weekday = Weekday.SUNDAY;
                    break;
                default:
                    weekday = Weekday.INVALID;
                }
                // The argument order is hour, minute, second, month, year, date, weekday. It must
                // stay in step with the VehicleTime constructor, because all six leading values
                // are plain ints and a swap would still compile.
                vehicleTime = new VehicleTime(hour, minute, second, month, year, date,
                    weekday);
            }
            return vehicleTime;
        }

        /**
         * -1 marks an unavailable system time and gives null. Any other int, including 0 and other
         * negative values, is wrapped in a VehicleSystemTime unchanged.
         */
        private static VehicleSystemTime parseSystemTime(JSONObject json) throws JSONException {
            final int systemTime = json.getInt("systemTime");
            if (systemTime == -1) {
                return null;
            } else {
                return new VehicleSystemTime(systemTime);
            }
        }

        /**
         * Converts a JSON response to an instance of {@link VehicleLanguage}.
         *
         * @param json Source JSON object (the parent of the "language" value)
         * @return An instance of {@link VehicleLanguage}.
         * @throws JSONException
         */
        private static VehicleLanguage parseLanguage(JSONObject json) throws JSONException {
            VehicleLanguage result;

            final int code = json.getInt("language");
            // ELanguage constants map one to one. The constants ending in 1 (L_Englisch1,
            // L_Franzoesisch1, L_Spanisch1) give the second regional variant of their base
            // language: EN_US, FR_CA and ES_MX.
            ELanguage eLanguage = ELanguage.toEnum(code);
            switch (eLanguage) {
            case L_KeineSprache:
                result = VehicleLanguage.UNSPECIFIED;
                break;
            case L_Deutsch:
                result = VehicleLanguage.DE;
                break;
            case L_Englisch:
                result = VehicleLanguage.EN_UK;
                break;
            case L_Englisch1:
                result = VehicleLanguage.EN_US;
                break;
            case L_Spanisch:
                result = VehicleLanguage.ES_ES;
                break;
            case L_Italienisch:
                result = VehicleLanguage.IT;
                break;
            case L_Franzoesisch:
                result = VehicleLanguage.FR_FR;
                break;
            case L_Flaemisch:
                result = VehicleLanguage.NL_BE;
                break;
            case L_Niederlaendisch:
                result = VehicleLanguage.NL_NL;
                break;
            case L_Arabisch:
                result = VehicleLanguage.AR;
                break;
            case L_ChinesischTraditionell:
                result = VehicleLanguage.ZH_TW;
                break;
            case L_ChinesischSimple:
                result = VehicleLanguage.ZH_CN;
                break;
            case L_Koreanisch:
                result = VehicleLanguage.KO;
                break;
            case L_Japanisch:
                result = VehicleLanguage.JA;
                break;
            case L_Russisch:
                result = VehicleLanguage.RU;
                break;
            case L_Franzoesisch1:
                result = VehicleLanguage.FR_CA;
                break;
            case L_Spanisch1:
                result = VehicleLanguage.ES_MX;
                break;
            case L_Portugiesisch:
                result = VehicleLanguage.PT;
                break;
            case L_Polnisch:
                result = VehicleLanguage.PL;
                break;
            case L_Griechisch:
                result = VehicleLanguage.EL;
                break;
            case L_Tuerkisch:
                result = VehicleLanguage.TR;
                break;
            case L_Ungarisch:
                result = VehicleLanguage.HU;
                break;
            case L_Rumaenisch:
                result = VehicleLanguage.RO;
                break;
            case L_Schwedisch:
                result = VehicleLanguage.SV;
                break;
            case L_Slovakisch:
                result = VehicleLanguage.SK;
                break;
            case L_Tschechisch:
                result = VehicleLanguage.CS;
                break;
            case L_Slowenisch:
                result = VehicleLanguage.SL;
                break;
            case L_Daenisch:
                result = VehicleLanguage.DA;
                break;
            case L_Norwegisch:
                result = VehicleLanguage.NO;
                break;
            case L_Finnisch:
                result = VehicleLanguage.FI;
                break;
            // Unlisted codes give VehicleLanguage.INVALID rather than null, so callers always
            // receive a constant.
            default:
                result = VehicleLanguage.INVALID;
                break;
            }
            return result;
        }

        /**
         * Converts a JSON response to an instance of {@link VehicleType}.
         *
         * @param json Source JSON object (the parent of the value)
         * @return An instance of {@link VehicleType}.
         * @throws JSONException
         */
        private static VehicleType parseVehicleType(JSONObject json) throws JSONException {
            // vehicleType starts at INVALID and the switch has no default, so a constant that is
            // not listed keeps INVALID. TV_KeineAngabe gives UNSPECIFIED instead; callers can tell
            // that case from an unrecognized code.
            VehicleType vehicleType = VehicleType.INVALID;
            final int type = json.getInt("type");
            switch (ETypeVehicle.toEnum(type)) {
            case TV_KeineAngabe:
                vehicleType = VehicleType.UNSPECIFIED;
                break;
            case TV_E65:
                vehicleType = VehicleType.E65;
                break;
            case TV_E66:
                vehicleType = VehicleType.E66;
                break;
            case TV_E67:
                vehicleType = VehicleType.E67;
                break;
            case TV_E60:
                vehicleType = VehicleType.E60;
                break;
            case TV_E61:
                vehicleType = VehicleType.E61;
                break;
            case TV_E63:
                vehicleType = VehicleType.E63;
                break;
            case TV_E64:
                vehicleType = VehicleType.E64;
                break;
            case TV_E90:
                vehicleType = VehicleType.E90;
                break;
            case TV_RR01:
                vehicleType = VehicleType.RR01;
                break;
            case TV_E81:
                vehicleType = VehicleType.E81;
                break;
            case TV_E82:
                vehicleType = VehicleType.E82;
                break;
            case TV_E87:
                vehicleType = VehicleType.E87;
                break;
            case TV_E91:
                vehicleType = VehicleType.E91;
                break;
            case TV_E92:
                vehicleType = VehicleType.E92;
                break;
            case TV_E93:
                vehicleType = VehicleType.E93;
                break;
            case TV_E70:
                vehicleType = VehicleType.E70;
                break;
            case TV_E71:
                vehicleType = VehicleType.E71;
                break;
            case TV_E88:
                vehicleType = VehicleType.E88;
                break;
            case TV_R55:
                vehicleType = VehicleType.R55;
                break;
            case TV_R56:
                vehicleType = VehicleType.R56;
                break;
            case TV_R57:
                vehicleType = VehicleType.R57;
                break;
            case TV_E89:
                vehicleType = VehicleType.E89;
                break;
            case TV_E72:
                vehicleType = VehicleType.E72;
                break;
            case TV_F01:
                vehicleType = VehicleType.F01;
                break;
            case TV_F02:
                vehicleType = VehicleType.F02;
                break;
            case TV_F03:
                vehicleType = VehicleType.F03;
                break;
            case TV_F07:
                vehicleType = VehicleType.F07;
                break;
            case TV_F10:
                vehicleType = VehicleType.F10;
                break;
            case TV_F11:
                vehicleType = VehicleType.F11;
                break;
            case TV_F12:
                vehicleType = VehicleType.F12;
                break;
            case TV_F13:
                vehicleType = VehicleType.F13;
                break;
            case TV_F04:
                vehicleType = VehicleType.F04;
                break;
            case TV_F31:
                vehicleType = VehicleType.F31;
                break;
            case TV_F32:
                vehicleType = VehicleType.F32;
                break;
            case TV_F33:
                vehicleType = VehicleType.F33;
                break;
            case TV_F20:
                vehicleType = VehicleType.F20;
                break;
            case TV_F30:
                vehicleType = VehicleType.F30;
                break;
            case TV_F22:
                vehicleType = VehicleType.F22;
                break;
            case TV_F23:
                vehicleType = VehicleType.F23;
                break;
            case TV_E84:
                vehicleType = VehicleType.E84;
                break;
            case TV_F25:
                vehicleType = VehicleType.F25;
                break;
            case TV_R60:
                vehicleType = VehicleType.R60;
                break;
            case TV_RR4:
                vehicleType = VehicleType.RR4;
                break;
            case TV_F21:
                vehicleType = VehicleType.F21;
                break;
            case TV_F15:
                vehicleType = VehicleType.F15;
                break;
            case TV_F16:
                vehicleType = VehicleType.F16;
                break;
            case TV_F18:
                vehicleType = VehicleType.F18;
                break;
            case TV_F55:
                vehicleType = VehicleType.F55;
                break;
            case TV_F56:
                vehicleType = VehicleType.F56;
                break;
            case TV_F06:
                vehicleType = VehicleType.F06;
                break;
            case TV_F34:
                vehicleType = VehicleType.F34;
                break;
            case TV_F35:
                vehicleType = VehicleType.F35;
                break;
            case TV_F80:
                vehicleType = VehicleType.F80;
                break;
            case TV_F82:
                vehicleType = VehicleType.F82;
                break;
            case TV_F83:
                vehicleType = VehicleType.F83;
                break;
            case TV_F85:
                vehicleType = VehicleType.F85;
                break;
            case TV_F86:
                vehicleType = VehicleType.F86;
                break;
            case TV_G11:
                vehicleType = VehicleType.G11;
                break;
            case TV_G12:
                vehicleType = VehicleType.G12;
                break;
            case TV_G30:
                vehicleType = VehicleType.G30;
                break;
            case TV_G38:
                vehicleType = VehicleType.G38;
                break;
            case TV_I01:
                vehicleType = VehicleType.I01;
                break;
            case TV_I12:
                vehicleType = VehicleType.I12;
                break;
            }
            return vehicleType;
        }

        /**
         * Converts a JSON response to an instance of {@link VehicleUnitSpeed}.
         *
         * @param json Source JSON object (the parent of the "unitSpeed" value)
         * @return An instance of {@link VehicleUnitSpeed}.
         * @throws JSONException
         */
        private static VehicleUnitSpeed parseUnitSpeed(JSONObject json) throws JSONException {
            final int unitSpeed = json.getInt("unitSpeed");
            Unit.Speed unit;
            // Only the two speedometer units are mapped. Any other code leaves unit null, but a
            // VehicleUnitSpeed wrapping that null is still returned, so unknown codes give an
            // object rather than null.
            switch (EUnitSpeedSpeedometer.toEnum(unitSpeed)) {
            case USS_km_h:
                unit = Unit.Speed.KMH;
                break;
            case USS_mph:
                unit = Unit.Speed.MPH;
                break;
            default:
                unit = null;
                break;
            }
            return new VehicleUnitSpeed(unit);
        }

        /**
         * Reads seven required unit codes from the nested "units" object and one optional code. A
         * missing required key throws JSONException and the whole value becomes null in convert.
         * For the Unit enums, the *_Default code and unknown codes both give null; date and time
         * formats have their own DEFAULT and INVALID constants instead.
         */
        private static VehicleUnits parseUnits(JSONObject json) throws JSONException {
            // getJSONObject requires a nested "units" object; a reply that holds the codes at top
            // level throws JSONException.
            final JSONObject units = json.getJSONObject("units");

            Unit.AirPressure airPressure;
            final int airPressureUnit = units.getInt("airPressure");
            switch (EAirPressureUnit.toEnum(airPressureUnit)) {
            case APU_Default:
                airPressure = null;
                break;
            case APU_bar:
                airPressure = Unit.AirPressure.BAR;
                break;
            case APU_kPa:
                airPressure = Unit.AirPressure.KPA;
                break;
            case APU_psi:
                airPressure = Unit.AirPressure.PSI;
                break;
            default:
                airPressure = null;
                break;
            }

            Unit.Consumption consumption;
            final int consumptionUnit = units.getInt("consumption");
            switch (EConsumptionUnit.toEnum(consumptionUnit)) {
            case CU_Default:
                consumption = null;
                break;
            case CU_l_100km:
                consumption = Unit.Consumption.L_PER_100KM;
                break;
            case CU_mpg:
                // CU_mpg and CU_mpg1 are split into the UK and US mpg variants. FU_Galonen and
                // FU_Galonen1 below follow the same pairing for fuel volume.
                consumption = Unit.Consumption.MPG_UK;
                break;
            case CU_mpg1:
                consumption = Unit.Consumption.MPG_US;
                break;
            case CU_km_l:
                consumption = Unit.Consumption.KM_PER_L;
                break;
            default:
                consumption = null;
                break;
            }

            Unit.Distance distance;
            final int distanceUnit = units.getInt("distance");
            switch (EDistanceUnit.toEnum(distanceUnit)) {
            case DU1_Default:
                distance = null;
                break;
            case DU1_Kilometer:
                distance = Unit.Distance.KILOMETERS;
                break;
            case DU1_Meilen:
                distance = Unit.Distance.MILES;
                break;
            default:
                distance = null;
                break;
            }

            Unit.Fuel fuel;
            final int fuelUnit = units.getInt("fuel");
            switch (EFuelUnit.toEnum(fuelUnit)) {
            case FU_Default:
                fuel = null;
                break;
            case FU_Liter:
                fuel = Unit.Fuel.LITERS;
                break;
            case FU_Galonen:
                fuel = Unit.Fuel.GALONS_UK;
                break;
            case FU_Galonen1:
                fuel = Unit.Fuel.GALONS_US;
                break;
            default:
                fuel = null;
                break;
            }

            Unit.Temperature temperature;
            final int temperatureUnit = units.getInt("temperature");
            switch (ETempUnit.toEnum(temperatureUnit)) {
            case TU1_Default:
                temperature = null;
                break;
            case TU1__C:
                temperature = Unit.Temperature.CELSIUS;
                break;
            case TU1__F:
                temperature = Unit.Temperature.FAHRENHEIT;
                break;
            default:
                temperature = null;
                break;
            }

            // Unlike the unit fields above, the date and time formats map their default code to a
            // DEFAULT constant and unknown codes to INVALID, so these two fields are never null.
            VehicleUnits.DateUnit dateUnit;
            final int dateUnitInt = units.getInt("date");
            switch (EDateUnit.toEnum(dateUnitInt)) {
            case DU_Default:
                dateUnit = DateUnit.DEFAULT;
                break;
            case DU_Reihenfolge_Tag_Monat_Jahr:
                dateUnit = DateUnit.FORMAT_DOTTED_DD_MM_YYYY_ECE;
                break;
            case DU_Reihenfolge_Monat_Tag_Jahr:
                dateUnit = DateUnit.FORMAT_SLASHED_MM_DD_YYYY_US;
                break;
            case DU_Reihenfolge_Tag_Monat_Jahr1:
                dateUnit = DateUnit.FORMAT_SLASHED_DD_MM_YYYY;
                break;
            case DU_Reihenfolge_Tag_Monat_Jahr2:
                dateUnit = DateUnit.FORMAT_DASHED_DD_MM_YYYY;
                break;
            case DU_Reihenfolge_Jahr_Monat_Tag:
                dateUnit = DateUnit.FORMAT_DOTTED_YYYY_MM_DD_ARABIC;
                break;
            case DU_Reihenfolge_Jahr_Monat_Tag1:
                dateUnit = DateUnit.FORMAT_SLASHED_YYYY_MM_DD_ASIA;
                break;
            case DU_Reihenfolge_Jahr_Monat_Tag2:
                dateUnit = DateUnit.FORMAT_DASHED_YYYY_MM_DD;
                break;
            default:
                dateUnit = DateUnit.INVALID;
            }

            VehicleUnits.TimeUnit timeUnit;
            final int timeUnitInt = units.getInt("time");
            switch (ETimeUnit.toEnum(timeUnitInt)) {
            case TU_Default:
                timeUnit = TimeUnit.DEFAULT;
                break;
            case TU_12h:
                timeUnit = TimeUnit.FORMAT_12h;
                break;
            case TU_24h:
                timeUnit = TimeUnit.FORMAT_24h;
                break;
            default:
                timeUnit = TimeUnit.INVALID;
            }

            // the electric consumption unit is not always present
            Unit.ElectricConsumption electricConsumption;
            // has is checked before getInt so that an absent key gives null instead of throwing. A
            // key that is present but holds an unlisted code also gives null, so callers cannot
            // tell the two cases apart.
            if (units.has("electricConsumption")) {
                final int electricConsumptionUnit = units.getInt("electricConsumption");
                switch (EElectricConsumptionUnit.toEnum(electricConsumptionUnit)) {
                case ElectricConsumption_kwh_100km:
                    electricConsumption = Unit.ElectricConsumption.KWH_100KM;
                    break;
                case ElectricConsumption_mi_kwh:
                    electricConsumption = Unit.ElectricConsumption.MI_KWH;
                    break;
                case ElectricConsumption_km_kwh:
                    electricConsumption = Unit.ElectricConsumption.KM_KWH;
                    break;
                case ElectricConsumption_wh_km:
                    electricConsumption = Unit.ElectricConsumption.WH_KM;
                    break;
                case ElectricConsumption_wh_mi:
                    electricConsumption = Unit.ElectricConsumption.WH_MI;
                    break;
                default:
                    electricConsumption = null;
                }
            } else {
                // default value when no electric consumption unit is present
                // in the current CDS value set
                electricConsumption = null;
            }

            return new VehicleUnits(airPressure, consumption, distance, fuel, temperature,
                dateUnit, timeUnit, electricConsumption);
        }

        /**
         * Normalizes the "VIN" string to seven characters. A 7-character value is kept as it is. A
         * 14-character value is decoded as seven two-digit decimal character codes. An empty
         * string or any other length gives a VehicleVin that holds null, so the method never
         * returns null itself.
         */
        private static VehicleVin parseVin(JSONObject json) throws JSONException {
            String vin = json.getString("VIN");
            if (vin == null || vin.length() <= 0) {
                vin = null;
            } else if (vin.length() == 7) {
                // nothing to do, this is the expected format!
            } else if (vin.length() == 14) {
                // each pair of decimal digits is one character code
                final StringBuilder strBuilder = new StringBuilder();
                // Each step takes two digits at offset i * 2. Example: the pair "65" parses to 65,
                // and %c formats that as the character A, so 14 digits become 7 characters. A pair
                // that is not a decimal number makes Integer.parseInt throw NumberFormatException,
                // which convert does not catch.
                for (int i = 0; i < 7; i++) {
                    final int substringStart = i * 2;
                    final int value = Integer.parseInt(vin.substring(substringStart,
                        substringStart + 2));
                    strBuilder.append(String.format("%c", value));
                }
                // vin now holds the seven decoded characters and goes to VehicleVin exactly like a
                // value that arrived in 7-character form.
                vin = strBuilder.toString();
            } else {
                vin = null;
            }
            return new VehicleVin(vin);
        }
    }

    private static class Hmi {

        /**
         * Copies up to four optional ints from the nested "graphicalContext" object into a new
         * HmiGraphicalContext. Only the outer key is required. An inner key that is absent leaves
         * the matching field at whatever the HmiGraphicalContext constructor set, so an empty
         * inner object still gives a non-null result.
         */
        private static HmiGraphicalContext parseGraphicalContext(JSONObject obj)
            throws JSONException {
            HmiGraphicalContext hmiGfxCtx = null;

            // A null obj returns null after a verbose log instead of throwing, so this parser also
            // accepts a direct call without an object.
            if (obj == null) {
                logger.verbose("convertGraphicalContext(null) !!!");
            } else {
                hmiGfxCtx = new HmiGraphicalContext();
                logger.verbose("converGraphicalContext(%s)", obj.toString());

                // Unlike the inner keys, "graphicalContext" itself is required; getJSONObject
                // throws JSONException when it is absent or not an object.
                final JSONObject nativeObj = obj.getJSONObject("graphicalContext");
                if (nativeObj.has("visibleContext")) {
                    hmiGfxCtx.visibleContext = nativeObj.getInt("visibleContext");
                }
                if (nativeObj.has("focusIndex")) {
                    hmiGfxCtx.focusIndex = nativeObj.getInt("focusIndex");
                }
                if (nativeObj.has("listIndex")) {
                    hmiGfxCtx.listIndex = nativeObj.getInt("listIndex");
                }
                if (nativeObj.has("executeFunction")) {
                    hmiGfxCtx.executeFunction = nativeObj.getInt("executeFunction");
                }
            }

            return hmiGfxCtx;
        }
    }

    /**
     * Parsers for body and cabin sensors. Most return null for a reading of 255 and map two-state
     * flags with toBoolean, so one unknown door or belt flag becomes null without discarding the
     * others.
     */
    private static class Sensors {

        /**
         * Shared by the front and rear PDC parsers. All six segment readings are read before any
         * check, so a missing key throws even when another segment already holds 255. One 255 in
         * any segment discards the whole range: outLeft 40 with right 255 gives null.
         */
        private static SensorPdcRange parsePdcRange(JSONObject json) throws JSONException {
            final int outLeft = json.getInt("outLeft");
            final int left = json.getInt("left");
            final int middleLeft = json.getInt("middleLeft");
            final int middleRight = json.getInt("middleRight");
            final int right = json.getInt("right");
            final int outRight = json.getInt("outRight");

            if (left == 255 || middleLeft == 255 || outLeft == 255 || right == 255
                || middleRight == 255 || outRight == 255) {
                return null;
            }
            return new SensorPdcRange(outLeft, left, middleLeft, middleRight, right, outRight);
        }

        /**
         * PDCStatus 1 gives true, 2 gives false, and any other code, including 0, leaves the
         * Boolean null inside a non-null SensorPdc.
         */
        private static SensorPdc parsePdc(JSONObject json) throws JSONException {
            final Boolean brake = toBooleanFromSets(json.getInt("PDCStatus"),
                    intSetOf(1), altIntSetOf(2));
            return new SensorPdc(brake);
        }

        private static SensorSeatBelt parseSeatBelt(JSONObject json)
            throws JSONException {
            // Each of the five belt flags is mapped on its own, so one unknown reading makes only
            // that seat's Boolean null; a missing key, however, throws and discards all five.
            final JSONObject seatbelt = json.getJSONObject("seatbelt");
            final Boolean driverFrontSeat = toBoolean(seatbelt.getInt("driverFront"));
            final Boolean passengerFrontSeat = toBoolean(seatbelt.getInt("passengerFront"));
            final Boolean driverRearSeat = toBoolean(seatbelt.getInt("driverRear"));
            final Boolean passengerRearSeat = toBoolean(seatbelt.getInt("passengerRear"));
            final Boolean centerRearSeat = toBoolean(seatbelt.getInt("centerRear"));
            return new SensorSeatBelt(driverFrontSeat, passengerFrontSeat,
                driverRearSeat, passengerRearSeat, centerRearSeat);

        }

        /**
         * The four seat-occupation parsers share toSeatOccupation and differ only in the key they
         * read.
         */
        private static SensorSeatOccupation parsePassengerSeatOccupation(JSONObject json)
            throws JSONException {
            return toSeatOccupation(json.getInt("seatOccupiedPassenger"));
        }

        private static SensorInsideTemperature parseInsideTemperature(JSONObject json)
            throws JSONException {
            // The temperature is compared as an exact double, so 255.0 means no reading, while
            // 254.5 or 255.5 is passed through as a real temperature.
            final double interior = json.getDouble("temperatureInterior");
            if (interior == 255d) {
                return null;
            } else {
                return new SensorInsideTemperature(interior);
            }
        }

        private static SensorOutsideTemperature parseOutsideTemperature(JSONObject json)
            throws JSONException {
            // Uses the same exact 255 check as the interior temperature; any other double,
            // including negative values, is kept.
            final double exterior = json.getDouble("temperatureExterior");
            if (exterior == 255d) {
                return null;
            } else {
                return new SensorOutsideTemperature(exterior);
            }
        }

        private static SensorTrunk parseTrunk(JSONObject json) throws JSONException {
            final Boolean opened = toBoolean(json.getInt("trunk"));
            return new SensorTrunk(opened);
        }

        /**
         * The state of charge is passed through without any range or marker check, so any int
         * reaches SensorSOCBatteryHybrid.
         */
        private static SensorSOCBatteryHybrid parseSocBatteryHybrid(JSONObject json) throws JSONException {
            return new SensorSOCBatteryHybrid(json.getInt("SOCBatteryHybrid"));
        }

        /**
         * The battery temperature is passed through as read, with no "no reading" value checked.
         */
        private static SensorBatteryTemperature parseBatteryTemperature(JSONObject json) throws JSONException {
            return new SensorBatteryTemperature(json.getInt("batteryTemp"));
        }

        /**
         * The four listed ESeatOccupancyPS constants map to seat states. Any other constant gives
         * INVALID rather than null, so the four seat parsers return a constant for every code they
         * can map.
         */
        private static SensorSeatOccupation toSeatOccupation(final int seatOccupation) {
            SensorSeatOccupation occupation;
            switch (ESeatOccupancyPS.toEnum(seatOccupation)) {
            case SOPS_Sitznichtbelegt:
                occupation = SensorSeatOccupation.NOT_OCCUPIED;
                break;
            case SOPS_Sitzbelegt:
                occupation = SensorSeatOccupation.OCCUPIED;
                break;
            case SOPS_Erkennungssystemnichtvorhanden:
                occupation = SensorSeatOccupation.FEATURE_NOT_SUPPORTED;
                break;
            case SOPS_SitzmitKindersitzbelegt:
                occupation = SensorSeatOccupation.OCCUPIED_WITH_CHILD_SEAT;
                break;
            default:
                occupation = SensorSeatOccupation.INVALID;
                break;
            }
            return occupation;
        }

        /**
         * 255 means no battery reading and gives null; every other value, including 0, is wrapped.
         */
        private static SensorBattery parseBattery(JSONObject json) throws JSONException {
            final int battery = json.getInt("battery");
            if (battery == 255) {
                return null;
            }
            return new SensorBattery(battery);
        }

        private static SensorSeatOccupation parseRearRightSeatOccupation(JSONObject json)
            throws JSONException {
            return toSeatOccupation(json.getInt("seatOccupiedRearRight"));
        }

        private static SensorSeatOccupation parseRearLeftSeatOccupation(JSONObject json)
            throws JSONException {
            return toSeatOccupation(json.getInt("seatOccupiedRearLeft"));
        }

        private static SensorSeatOccupation parseDriverSeatOccupation(JSONObject json)
            throws JSONException {
            return toSeatOccupation(json.getInt("seatOccupiedDriver"));
        }

        private static SensorLID parseLid(JSONObject json) throws JSONException {
            final Boolean opened = toBoolean(json.getInt("lid"));
            return new SensorLID(opened);
        }

        /**
         * Reads four door flags from the nested "doors" object. Each key must be present, but an
         * unknown code only makes that door's flag null.
         */
        private static SensorDoors parseDoors(JSONObject json) throws JSONException {
            final JSONObject doors = json.getJSONObject("doors");
            final Boolean driverDoor = toBoolean(doors.getInt("driver"));
            final Boolean passengerDoor = toBoolean(doors.getInt("passenger"));
            final Boolean driverReardoor = toBoolean(doors.getInt("driverRear"));
            final Boolean passengerRearDoor = toBoolean(doors.getInt("passengerRear"));
            return new SensorDoors(driverDoor, passengerDoor, driverReardoor,
                passengerRearDoor);
        }

        /**
         * Two checks return null: first a tank level of 255, before "range" is read, then a range
         * above 4092. Example: range 4092 is kept and 4093 gives null. The reserve flag is read
         * last, so its key is not needed when one of the earlier checks fails.
         */
        private static SensorFuel parseFuel(JSONObject json) throws JSONException {
            final JSONObject fuel = json.getJSONObject("fuel");
            final int tankLevelIndicator = fuel.getInt("tanklevel");
            if (tankLevelIndicator == 255) {
                return null;
            }
            final int range = fuel.getInt("range");
            if (range > 4092) { // above 4092 -> invalid range
                return null;
            }
            final Boolean reserveMsg = toBoolean(fuel.getInt("reserve"));
            return new SensorFuel(tankLevelIndicator, range, reserveMsg);
        }

        private static SensorPdcRange parseFrontPdcRange(JSONObject json)
            throws JSONException {
            return parsePdcRange(json.getJSONObject("PDCRangeFront"));
        }

        private static SensorPdcRange parseRearPdcRange(JSONObject json)
            throws JSONException {
            return parsePdcRange(json.getJSONObject("PDCRangeRear"));
        }

    }

    /**
     * Parsers for position, destination and route values. Direction and heading codes are turned
     * into degrees with DEGREES_PER_UNIT, and the description parsers require all five address
     * strings.
     */
    private static class Navigation {

        /**
         * 1.40625 is 360 / 256, so raw codes 0 to 255 span one full turn: 64 gives 90 degrees, and
         * 255 gives 358.59, which the int casts truncate to 358.
         */
        private static final double DEGREES_PER_UNIT = 1.40625d;

        /**
         * Reads five required strings. getString throws when any of them is missing, so a reply
         * without crossStreet makes the whole value null in convert.
         */
        private static NavigationDestinationDescription parseDestinationDescription(JSONObject json)
            throws JSONException {
            final String street = json.getString("street");
            final String houseNumber = json.getString("houseNumber");
            final String crossStreet = json.getString("crossStreet");
            final String city = json.getString("city");
            final String country = json.getString("country");
            return new NavigationDestinationDescription(street, houseNumber,
                crossStreet, city, country);
        }

        /**
         * Unwraps "currentPositionDetailedInfo" and uses the shared five-string address parser.
         */
        private static NavigationCurrentPositionDescription parseCurrentPositionDetailed(
            JSONObject json) throws JSONException {
            return parseCurrentPositionDescription(json
                .getJSONObject("currentPositionDetailedInfo"));
        }

        /**
         * distance is read as a long and time as an int. No marker value is checked, so both are
         * passed through unchanged.
         */
        private static NavigationRouteElapsedInfo parseRouteElapsedInfo(JSONObject json) throws JSONException {
            final JSONObject elapsedInfo = json.getJSONObject("routeElapsedInfo");
            long distance = elapsedInfo.getLong("distance");
            int time = elapsedInfo.getInt("time");
            return new NavigationRouteElapsedInfo(distance, time);
        }

        /**
         * Unlike most enum mappings here, an unlisted code falls back to METRIC rather than an
         * invalid constant. MSN_Reserved maps to its own RESERVED value, so only codes outside the
         * enum become METRIC.
         */
        private static NavigationUnits parseNavUnits(JSONObject json) throws JSONException {
            final int navUnitInt = json.getInt("units");
            NavigationUnits navUnit = null;
            switch (EMetricSystemNav.toEnum(navUnitInt)) {
            case MSN_Default:
                navUnit = NavigationUnits.DEFAULT;
                break;
            case MSN_Metric:
                navUnit = NavigationUnits.METRIC;
                break;
            case MSN_ImperialGB:
                navUnit = NavigationUnits.IMPERIAL_GB;
                break;
            case MSN_ImperialUS:
                navUnit = NavigationUnits.IMPERIAL_US;
                break;
            case MSN_Reserved:
                navUnit = NavigationUnits.RESERVED;
                break;
            default:
                navUnit = NavigationUnits.METRIC;
                break;
            }
            return navUnit;
        }

        /**
         * Unwraps "infoToFinalDestination" for the shared countdown parser; the next-destination
         * countdown uses the same rules with a different key.
         */
        private static NavigationDestinationCountDown parseFinalDestinationCountDown(
            JSONObject json) throws JSONException {
            return parseDestinationCountDown(json
                .getJSONObject("infoToFinalDestination"));
        }

        /**
         * All five fields are read before the distance check, so every key must be present even
         * when the distance is out of range. A distance of 2668768 or more gives null. The
         * direction is scaled to degrees and truncated: a raw 100 becomes 140.625 and then 140.
         */
        private static NavigationDestinationCountDown parseDestinationCountDown(
            JSONObject json) throws JSONException {
            final double distance = json.getDouble("distance");
            final double airDistance = json.getDouble("airDistance");
            final int direction = (int) (json.getInt("direction") * DEGREES_PER_UNIT);
            final int remainingTime = json.getInt("remainingTime");
            final int routeHandle = json.getInt("routeHandle");
            if (distance >= 2668768) {
                return null;
            }
            return new NavigationDestinationCountDown(distance, airDistance,
                direction, remainingTime, routeHandle);
        }

        /**
         * heading uses the same 1.40625 scale and truncation as the countdown direction. Altitude
         * and quality are passed through unchanged.
         */
        private static NavigationCurrentPositionAdditionalInfo parseCurrentPositionAdditionalInfo(
            JSONObject json) throws JSONException {
            final JSONObject gpsInfo = json.getJSONObject("GPSExtendedInfo");
            final int altitude = gpsInfo.getInt("altitude");
            final int heading = (int) (gpsInfo.getInt("heading") * DEGREES_PER_UNIT);
            final int gpsQuality = gpsInfo.getInt("quality");
            return new NavigationCurrentPositionAdditionalInfo(altitude, heading,
                gpsQuality);
        }

        /**
         * Coordinates outside [-90, 90] for latitude or [-180, 180] for longitude give null. The
         * bounds themselves are accepted, so latitude 90 is valid and 90.5 is not.
         */
        private static NavigationCurrentPosition parseCurrentPosition(JSONObject json)
            throws JSONException {
            final JSONObject gpsPos = json.getJSONObject("GPSPosition");
            final double latitude = gpsPos.getDouble("latitude");
            final double longitude = gpsPos.getDouble("longitude");
            if (longitude < -180 || longitude > 180 || latitude < -90
                || latitude > 90) {
                return null;
            }
            return new NavigationCurrentPosition(latitude, longitude);
        }

        private static NavigationRouteGuidance parseRouteGuidance(JSONObject json)
            throws JSONException {
            // A guidanceStatus of 0 or 1 gives inactive or active. Any other code leaves the
            // Boolean null inside a non-null NavigationRouteGuidance.
            final Boolean active = toBoolean(json.getInt("guidanceStatus"));
            return new NavigationRouteGuidance(active);
        }

        /**
         * Both coordinates are passed through as read; this parser has no range check like the one
         * in parseCurrentPosition.
         */
        private static NavigationFinalDestination parseFinalDestination(JSONObject json)
            throws JSONException {
            final JSONObject finalDest = json.getJSONObject("finalDestination");
            final double latitude = finalDest.getDouble("latitude");
            final double longitude = finalDest.getDouble("longitude");
            return new NavigationFinalDestination(latitude, longitude);
        }

        private static NavigationDestinationDescription parseFinalDestinationDescription(
            JSONObject json) throws JSONException {
            return parseDestinationDescription(json
                .getJSONObject("finalDestinationDetailedInfo"));
        }

        private static NavigationDestinationCountDown parseNextDestinationCountDown(JSONObject json) throws JSONException {
            return parseDestinationCountDown(json.getJSONObject("infoToNextDestination"));
        }

        /**
         * Reads name, coordinates and a type code from "nextDestination". An unlisted type code
         * leaves type null but still builds the object, and the coordinates are not range checked.
         * The constructor takes latitude, longitude, type, name, which is not the order in which
         * they are read.
         */
        private static NavigationNextDestination parseNextDestination(JSONObject json) throws JSONException {
            JSONObject nextDestination = json.getJSONObject("nextDestination");
            final String name = nextDestination.getString("name");
            final double latitude = nextDestination.getDouble("latitude");
            final double longitude = nextDestination.getDouble("longitude");
            final int typeValue = nextDestination.getInt("type");
            DestinationType type = null;
            switch (EDestinationType.toEnum(typeValue)) {
            case DT_don_tcare:
                type = NavigationNextDestination.DestinationType.UNSPECIFIED;
                break;
            case DT_Country:
                type = NavigationNextDestination.DestinationType.COUNTRY;
                break;
            case DT_City:
                type = NavigationNextDestination.DestinationType.CITY;
                break;
            case DT_Street:
                type = NavigationNextDestination.DestinationType.STREET;
                break;
            case DT_HouseNumber:
                type = NavigationNextDestination.DestinationType.HOUSE_NUMBER;
                break;
            case DT_Point:
                type = NavigationNextDestination.DestinationType.GEOLOCATION;
                break;
            default:
                type = null;
                break;
            }
            return new NavigationNextDestination(latitude, longitude, type, name);
        }

        /**
         * Unwraps "nextDestinationDetailedInfo" and builds a NavigationCurrentPositionDescription
         * with the same five required address strings.
         */
        private static NavigationCurrentPositionDescription parseNextDestinationDescription(
            JSONObject json) throws JSONException {
            return parseCurrentPositionDescription(json.getJSONObject("nextDestinationDetailedInfo"));
        }

        /**
         * Requires the same five keys as parseDestinationDescription, but returns a
         * NavigationCurrentPositionDescription; any missing key throws JSONException.
         */
        private static NavigationCurrentPositionDescription parseCurrentPositionDescription(JSONObject json) throws JSONException {
            final String street = json.getString("street");
            final String houseNumber = json.getString("houseNumber");
            final String crossStreet = json.getString("crossStreet");
            final String city = json.getString("city");
            final String country = json.getString("country");
            return new NavigationCurrentPositionDescription(street, houseNumber, crossStreet, city, country);
        }

    }

    /**
     * Parsers for media and radio values; they map CDS source and channel codes to the public
     * AudioSource, NameInfo and HDChannel enums.
     */
    private static class Entertainment {

        /** @see CdsTypes.EAudioSource */
        private static EntertainmentMultimedia parseMultimedia(JSONObject json)
            throws JSONException {
            // Returns null only when title, artist and album each equal a single space. An empty
            // string or any other text in at least one of the three builds an
            // EntertainmentMultimedia. A space has no case, so equalsIgnoreCase behaves like
            // equals here.
            EntertainmentMultimedia music = null;
            AudioSource audiosource = null;
            final JSONObject multimedia = json.getJSONObject("multimedia");
            String title = multimedia.getString("title");
            String artist = multimedia.getString("artist");
            String album = multimedia.getString("album");
            if (!title.equalsIgnoreCase(" ") || !artist.equalsIgnoreCase(" ")
                || !album.equalsIgnoreCase(" ")) {

                // The source code is read only when there is metadata, so "source" may be absent
                // when all three strings are a single space. Many CDS sources fold into one
                // AudioSource; for example, all the USB and CE media codes give USB. An unlisted
                // code leaves audiosource null inside a non-null result.
                int sourceType = multimedia.getInt("source");
                switch (EAudioSource.toEnum(sourceType)) {
                case AS_A4A_Ent_MultiMedia_1:
                case AS_A4A_Ent_MultiMedia_2:
                case AS_A4A_Ent_Radio_1:
                case AS_A4A_Ent_Radio_2:
                case AS_A4A_Int_Abs_1:
                case AS_A4A_Int_Mix_1:
                case AS_A4A_Int_Abs_2:
                case AS_A4A_Int_Mix_2:
                case AS_A4A_MultiMedia_Already_Mixed_1:
                case AS_A4A_MultiMedia_Already_Mixed_2:
                case AS_A4A_Radio_Already_Mixed_1:
                case AS_A4A_Radio_Already_Mixed_2:
                    audiosource = AudioSource.A4A;
                    break;
                case AS_Aux_IN_Stereo_HU:
                case AS_Aux_IN_Stereo_RSE:
                case AS_Aux_IN_Stereo_RSE_2:
                case AS_MULF_ANALOG:
                    audiosource = AudioSource.AUX_IN;
                    break;
                case AS_HTML_Browser_ENT:
                case AS_HTML_Browser_IR:
                    audiosource = AudioSource.BROWSER;
                    break;
                case AS_CD_C_Stereo:
                case AS_CD_S_Stereo:
                case AS_ES_CD_Stereo:
                    audiosource = AudioSource.CD;
                    break;
                case AS_DAB:
                    audiosource = AudioSource.DAB;
                    break;
                case AS_DVD_C_MultiChannel:
                case AS_DVD_C_Stereo:
                case AS_DVD_S_MultiChannel:
                case AS_DVD_S_Stereo:
                case AS_ES_DVD_Stereo:
                case AS_ES_DVD_MultiChannel:
                case AS_RSE_DVD_Stereo:
                case AS_RSE_DVD_MultiChannel:
                    audiosource = AudioSource.DVD;
                    break;
                case AS_Jingle:
                    audiosource = AudioSource.GONG;
                    break;
                case AS_ES_HDD_1:
                case AS_ES_HDD_2:
                case AS_ES_HDD_3:
                    audiosource = AudioSource.HARD_DISK;
                    break;
                case AS_IPOD_ANALOG_1:
                case AS_IPOD_ANALOG_2:
                    audiosource = AudioSource.IPOD;
                    break;
                case AS_MIC:
                case AS_MIC_Recorder:
                    audiosource = AudioSource.MICROPHONE;
                    break;
                case AS_MiniDisc:
                    audiosource = AudioSource.MINI_DISC;
                    break;
                case AS_MPEG_Audio_Front:
                case AS_MPEG_Audio_Front_MultiChannel:
                case AS_MPEG_Audio_Rear:
                case AS_MPEG_Audio_Rear_MultiChannel:
                    audiosource = AudioSource.MPEG;
                    break;
                case AS_PDC:
                    audiosource = AudioSource.PARK_DISTANCE_CONTROL;
                    break;
                case AS_PersonalRadio_1:
                case AS_PersonalRadio_2:
                case AS_PersonalRadio_3:
                case AS_Tuner:
                    audiosource = AudioSource.RADIO;
                    break;
                case AS_NAVI:
                    audiosource = AudioSource.SAT_NAV;
                    break;
                case AS_TEL_A2DP:
                case AS_TEL_Call:
                case AS_TEL_Mono_Analog_IN:
                case AS_TEL_Ring:
                case AS_Telematics:
                    audiosource = AudioSource.TELEPHONE;
                    break;
                case AS_TV:
                    audiosource = AudioSource.TV;
                    break;
                case AS_Digital_TV_MultiChannel:
                case AS_Digital_TV_Stereo:
                    audiosource = AudioSource.TV_DIGIAL;
                    break;
                case AS_CE_Already_Mixed_1:
                case AS_CE_Already_Mixed_2:
                case AS_CE_MediaSource_1:
                case AS_CE_MediaSource_2:
                case AS_CE_MediaSource_3:
                case AS_CE_MediaSource_4:
                case AS_ES_USB_1:
                case AS_ES_USB_2:
                case AS_ES_USB_3:
                case AS_MULF_USB_1:
                case AS_MULF_USB_2:
                case AS_RSE_USB:
                    audiosource = AudioSource.USB;
                    break;
                case AS_TUI_Ent_1:
                case AS_TUI_Ent_2:
                case AS_TUI_Ent_AlreadyMixed_1:
                case AS_TUI_Ent_AlreadyMixed_2:
                    audiosource = AudioSource.VIDEO;
                    break;
                case AS_SRS:
                case AS_SVS:
                    audiosource = AudioSource.VOICE_RECOGNITION;
                    break;
                case AS_VoiceNotes_1:
                case AS_VoiceNotes_2:
                case AS_VoiceNotes_3:
                case AS_VoiceNotes_Prompt:
                    audiosource = AudioSource.VOICE_RECORD;
                    break;
                default:
                    break;

                }
                music = new EntertainmentMultimedia(title, artist, album, audiosource);
            }
            return music;
        }

        /**
         * The frequency is passed through as an int with no marker check.
         */
        private static EntertainmentRadioFrequency parseRadioFrequency(JSONObject json)
            throws JSONException {
            return new EntertainmentRadioFrequency(json.getInt("radioFrequency"));
        }

        /**
         * Reads five required keys from "radioStation". An unlisted name-info code leaves nameInfo
         * null, while an unlisted HD channel falls back to NO_HD_STATION, so the two enum fields
         * treat unknown input differently.
         */
        private static EntertainmentRadioStation parseRadioStation(JSONObject json)
            throws JSONException {
            final JSONObject radio = json.getJSONObject("radioStation");
            final String name = radio.getString("name");
            EntertainmentRadioStation.NameInfo nameInfo = null;
            final int nameInfoVal = radio.getInt("nameInfo");
            switch (ESendernameInfo.toEnum(nameInfoVal)) {
            case SI_SenderohneRDS:
                nameInfo = NameInfo.NO_RDS;
                break;
            case SI_ueberRDSempfangenerName:
                nameInfo = NameInfo.RDS;
                break;
            case SI_vomKundengegebenerName:
                nameInfo = NameInfo.CUSTOM;
                break;
            case SI_HD_Name:
                nameInfo = NameInfo.HD;
                break;
            default:
                break;
            }
            // The frequency is passed through as read; unlike parseRadioFrequency, this value
            // comes from inside the nested station object.
            final int frequencyInt = radio.getInt("frequency");
            // HDMode 1 and 2 both mean HD and 0 means not HD; any other code gives null. Example:
            // 2 gives true and 3 gives null.
            final Boolean isHdMode = toBooleanFromSets(radio.getInt("HDMode"),
                    intSetOf(1, 2), altIntSetOf(0));
            final int hdChannelInt = radio.getInt("HDChannel");
            HDChannel hdChannel = null;
            switch (EHDChannel.toEnum(hdChannelInt)) {
            case HDC_NoHDStation:
                hdChannel = HDChannel.NO_HD_STATION;
                break;
            case HDC_HDMPSAudio:
                hdChannel = HDChannel.HD_MPS_AUDIO;
                break;
            case HDC_HDSPSAudio2:
                hdChannel = HDChannel.HD_SPS_AUDIO2;
                break;
            case HDC_HDSPSAudio3:
                hdChannel = HDChannel.HD_SPS_AUDIO3;
                break;
            case HDC_HDSPSAudio4:
                hdChannel = HDChannel.HD_SPS_AUDIO4;
                break;
            case HDC_HDSPSAudio5:
                hdChannel = HDChannel.HD_SPS_AUDIO5;
                break;
            case HDC_HDSPSAudio6:
                hdChannel = HDChannel.HD_SPS_AUDIO6;
                break;
            case HDC_HDSPSAudio7:
                hdChannel = HDChannel.HD_SPS_AUDIO7;
                break;
            case HDC_HDSPSAudio8:
                hdChannel = HDChannel.HD_SPS_AUDIO8;
                break;
            default:
                hdChannel = HDChannel.NO_HD_STATION;
                break;
            }
            return new EntertainmentRadioStation(name, nameInfo, frequencyInt, isHdMode,
                hdChannel);
        }

    }

    /**
     * Parsers for engine readings. The "no reading" value differs per field: 65535 for RPM and
     * consumption, 255 for displacement and temperatures, and 2048 or more for torque.
     */
    private static class Engine {

        private static EngineConsumption parseConsumption(JSONObject json) throws JSONException {
            final int consumption = json.getInt("consumption");
            // The int is widened to float for the comparison. 65535 is exactly representable as a
            // float, so only 65535 itself gives null.
            if (consumption == 65535f) {
                return null;
            }
            return new EngineConsumption(consumption);
        }

        /**
         * Reads four enum codes and the displacement from "info". An unlisted enum code leaves the
         * matching field null rather than failing. Every key must still be present, because all
         * are read before the displacement check, and a displacement of 255 discards the whole
         * result.
         */
        private static EngineInfo parseInfo(JSONObject json) throws JSONException {
            EngineInfo info = null;
            final JSONObject engine = json.getJSONObject("info");
            final int quantityGearInt = engine.getInt("numberOfGears");
            GearQuantity quantityGear = null;
            switch (EQuantityGear.toEnum(quantityGearInt)) {
            case QG_Stufenlos:
                quantityGear = GearQuantity.CONTINUOUS;
                break;
            case QG_4Gaenge:
                quantityGear = GearQuantity._4;
                break;
            case QG_5Gaenge:
                quantityGear = GearQuantity._5;
                break;
            case QG_6Gaenge:
                quantityGear = GearQuantity._6;
                break;
            case QG_7Gaenge:
                quantityGear = GearQuantity._7;
                break;
            case QG_8Gaenge:
                quantityGear = GearQuantity._8;
                break;
            default:
                break;
            }
            final int quantityCylinderInt = engine.getInt("numberOfCylinders");
            CylinderQuantity quantityCylinder = null;
            switch (EQuantityCylinder.toEnum(quantityCylinderInt)) {
            case QC_4Zylinder:
                quantityCylinder = CylinderQuantity._4;
                break;
            case QC_5Zylinder:
                quantityCylinder = CylinderQuantity._5;
                break;
            case QC_6Zylinder:
                quantityCylinder = CylinderQuantity._6;
                break;
            case QC_8Zylinder:
                quantityCylinder = CylinderQuantity._8;
                break;
            case QC_10Zylinder:
                quantityCylinder = CylinderQuantity._10;
                break;
            case QC_12Zylinder:
                quantityCylinder = CylinderQuantity._12;
                break;
            default:
                break;
            }
            final int typeFuelInt = engine.getInt("fuelType");
            FuelType typeFuel = null;
            switch (ETypeEngine.toEnum(typeFuelInt)) {
            case TE_KeineAngabeueberdenMotor:
                typeFuel = FuelType.UNSPECIFIED;
                break;
            case TE_BenzinDirekteinspritzung:
                typeFuel = FuelType.BENZINE_DIRECT_INJECTION;
                break;
            case TE_Benzinkonventionell:
                typeFuel = FuelType.BENZINE_CONVENTIONAL;
                break;
            case TE_DieselDirekteinspritzung:
                typeFuel = FuelType.DIESEL_DIRECT_INJECTION;
                break;
            case TE_Dieselkonventionell:
                typeFuel = FuelType.DIESEL_CONVENTIONAL;
                break;
            default:
                break;
            }
            final int typeGearInt = engine.getInt("gearboxType");
            GearboxType typeGear = null;
            switch (ETypeGearbox.toEnum(typeGearInt)) {
            case TG_Handschaltung:
                typeGear = GearboxType.MANUAL;
                break;
            case TG_Automatik:
                typeGear = GearboxType.AUTOMATIC;
                break;
            case TG_Steptronik:
                typeGear = GearboxType.STEPTRONIC;
                break;
            case TG_SequentiellesSchaltgetriebe:
                typeGear = GearboxType.SEQUENTIAL;
                break;
            case TG_Doppelkupplungsgetriebe:
                typeGear = GearboxType.DOUBLE_CLUTCH_TRANSMISSION;
                break;
            default:
                break;
            }
            final int cubicCapacity = engine.getInt("displacement");
            // Only the displacement decides validity; the four enum fields may already be null and
            // the EngineInfo is still built.
            if (cubicCapacity != 255) {
                info = new EngineInfo(quantityGear, quantityCylinder, typeFuel, typeGear,
                    cubicCapacity);
            } // else invalid value, no data is available
            return info;
        }

        /**
         * 65535 marks no RPM reading. Every other value, including 0 for a stopped engine, is
         * wrapped.
         */
        private static EngineRpmSpeed parseRpmSpeed(JSONObject json) throws JSONException {
            final int rpmSpeed = json.getInt("RPMSpeed");
            if (rpmSpeed == 65535) {
                return null;
            }
            return new EngineRpmSpeed(rpmSpeed);
        }

        /**
         * status starts at INVALID and the switch has no default, so only the three listed
         * constants change it.
         */
        private static EngineStatus parseStatus(JSONObject json) throws JSONException {
            final int statusInt = json.getInt("status");
            EngineStatus status = EngineStatus.INVALID;
            switch (EEngineStatus.toEnum(statusInt)) {
            case ES_Motoraus:
                status = EngineStatus.OFF;
                break;
            case ES_Motorstartet:
                status = EngineStatus.STARTING;
                break;
            case ES_Motorlaeuft:
                status = EngineStatus.RUNNING;
                break;
            }
            return status;
        }

        /**
         * An engine value of 255 returns null before oil is read, so the oil key may then be
         * absent. With a valid engine value, an oil value of 255 also gives null. Example: engine
         * 90 with oil 255 gives null.
         */
        private static EngineTemperature parseTemperature(JSONObject json) throws JSONException {
            EngineTemperature engineTemperature = null;
            final JSONObject temp = json.getJSONObject("temperature");
            final int engine = temp.getInt("engine");
            if (engine != 255) {
                final int oil = temp.getInt("oil");
                if (oil != 255) {
                    engineTemperature = new EngineTemperature(engine, oil);
                }
            }
            return engineTemperature;
        }

        /**
         * Values of 2048 and above count as no torque reading; 2047 is the largest value kept.
         */
        private static EngineTorque parseTorque(JSONObject json) throws JSONException {
            final int torque = json.getInt("torque");
            if (torque >= 2048) {
                return null;
            }
            return new EngineTorque(torque);
        }

        /**
         * The mode starts at INVALID; only EV_MODE_ON and EV_MODE_OFF change it, because the
         * switch has no default.
         */
        private static EngineElectricVehicleMode parseElectricVehicleMode(JSONObject json) throws JSONException {
            final int electricVehicleModeValue = json.getInt("electricVehicleMode");
            EngineElectricVehicleMode electricVehicleMode = EngineElectricVehicleMode.INVALID;
            switch (EElectricVehicleMode.toEnum(electricVehicleModeValue)) {
                case EV_MODE_ON:
                    electricVehicleMode = EngineElectricVehicleMode.ON;
                    break;
                case EV_MODE_OFF:
                    electricVehicleMode = EngineElectricVehicleMode.OFF;
                    break;
            }
            return electricVehicleMode;
        }

        /**
         * Five energy figures from "rangeCalc", passed to the constructor in the order read, with
         * no marker checks.
         */
        private static EngineElectricStatus parseElectricStatus(JSONObject json) throws JSONException {
            JSONObject jsonRangeCalc = json.getJSONObject("rangeCalc");
            final int energyREXGenerator = jsonRangeCalc.getInt("energyREXGenerator");
            final int energyEMotorTraction = jsonRangeCalc.getInt("energyEMotorTraction");
            final int energyEMotorRecuperation = jsonRangeCalc.getInt("energyEMotorRecuperation");
            final int auxConsumerEnergy = jsonRangeCalc.getInt("auxConsumerEnergy");
            final int auxConsumerEnergyBaseLoad = jsonRangeCalc.getInt("auxConsumerEnergyBaseLoad");
            return new EngineElectricStatus(energyREXGenerator, energyEMotorTraction, energyEMotorRecuperation, auxConsumerEnergy, auxConsumerEnergyBaseLoad);
        }

    }

    /**
     * Parsers for live driving values. Numeric readings use a marker per field (65535, 4095 or
     * 0xFFFFFF) and return null for it; enum readings fall back to INVALID.
     */
    private static class Driving {

        /**
         * lateral is checked first, and longitudinal is read only when lateral is valid; either
         * axis equal to 65535 gives null. The float literal 65535.0f widens to exactly 65535.0, so
         * the double comparison is exact.
         */
        private static DrivingAcceleration parseAcceleration(JSONObject json) throws JSONException {
            DrivingAcceleration drivingAcceleration = null;
            final JSONObject acceleration = json.getJSONObject("acceleration");
            double lateral = acceleration.getDouble("lateral");
            if (lateral != 65535.0f) {
                double longitudinal = acceleration.getDouble("longitudinal");
                if (longitudinal != 65535.0f) {
                    drivingAcceleration = new DrivingAcceleration(lateral, longitudinal);
                }
            }
            return drivingAcceleration;
        }

        /**
         * Reads the same "displayRangeElectricVehicle" key as parseDisplayedElectricVehicleRange
         * but has no 4095 check, so the raw value always reaches DrivingRangeElectricVehicle.
         */
        private static DrivingRangeElectricVehicle parseRangeElectricVehicle(JSONObject json) throws JSONException {
            final int rangeElectricVehicle = json.getInt("displayRangeElectricVehicle");
            return new DrivingRangeElectricVehicle(rangeElectricVehicle);
        }

        /**
         * Accepts the three values either inside a "drivingStyle" object or directly on the reply.
         * Each value is doubled and the cast truncates toward zero: accelerate 2.7 becomes 5 and
         * brake -1.3 becomes -2.
         */
        private static DrivingStyle parseStyle(JSONObject json) throws JSONException {
            // driveStyle defaults to the reply itself, which handles the flat layout; has switches
            // to the nested object only when that key exists.
            JSONObject driveStyle = json;
            if (json.has("drivingStyle")) {
                driveStyle = json.getJSONObject("drivingStyle");
            }
            final double accelerate = driveStyle.getDouble("accelerate");
            final double brake = driveStyle.getDouble("brake");
            final double shift = driveStyle.getDouble("shift");
            return new DrivingStyle((int) (accelerate * 2), (int) (brake * 2), (int) (shift * 2));
        }

        /**
         * The four numbered keys and the two special ranges map one to one; any other constant
         * gives INVALID, so every path through the switch gives a non-null result.
         */
        private static DrivingKeyNumber parseKeyNumber(JSONObject json) throws JSONException {
            DrivingKeyNumber drivingKeyNumber = null;
            final int drivingKeyNumberValue = json.getInt("keyNumber");
            switch (EDrivingKeyNumber.toEnum(drivingKeyNumberValue)) {
            case APK_SchluesselNummer0:
                drivingKeyNumber = DrivingKeyNumber.KEY_NUMBER0;
                break;
            case APK_SchluesselNummer1:
                drivingKeyNumber = DrivingKeyNumber.KEY_NUMBER1;
                break;
            case APK_SchluesselNummer2:
                drivingKeyNumber = DrivingKeyNumber.KEY_NUMBER2;
                break;
            case APK_SchluesselNummer3:
                drivingKeyNumber = DrivingKeyNumber.KEY_NUMBER3;
                break;
            case APK_1_unpersonalisierterBereich_Portierungsbereich:
                drivingKeyNumber = DrivingKeyNumber.NOT_PERSONALIZED;
                break;
            case APK_Defaultbereich:
                drivingKeyNumber = DrivingKeyNumber.DEFAULT_RANGE;
                break;
            default:
                drivingKeyNumber = DrivingKeyNumber.INVALID;
                break;
            }
            return drivingKeyNumber;
        }

        /**
         * The ten FDR states map one to one; unlisted codes give INVALID rather than null.
         */
        private static DrivingFDRControl parseFdrControl(JSONObject json) throws JSONException {
            DrivingFDRControl fdrControl = null;
            final int fdrControlValue = json.getInt("FDRControl");
            switch (EFDRControl.toEnum(fdrControlValue)) {
            case FDR_FunktionverfuegbarInaktivSchlupfwellenormal:
                fdrControl = DrivingFDRControl.FUNCTIONAVAILABLE_INACTIVE_SLIPWAVE_NORMAL;
                break;
            case FDR_FunktionverfuegbarInaktivSchlupfwelle:
                fdrControl = DrivingFDRControl.FUNCTIONAVAILABLE_INACTIVE_SLIPWAVE;
                break;
            case FDR_FunktionverfuegbarAktivEingriffVL:
                fdrControl = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_FRONT_LEFT;
                break;
            case FDR_FunktionverfuegbarAktivEingriffVR:
                fdrControl = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_FRONT_RIGHT;
                break;
            case FDR_FunktionverfuegbarAktivEingriffHL:
                fdrControl = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_REAR_LEFT;
                break;
            case FDR_FunktionverfuegbarAktivEingriffHR:
                fdrControl = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_REAR_RIGHT;
                break;
            case FDR_FunktionverfuegbarAktivSchlupfwellenormal:
                fdrControl = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIV_SLIPWAVE_NORMAL;
                break;
            case FDR_FunktionverfuegbarAktivSchlupfwelleaufgeweitet:
                fdrControl = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_SLIPWAVE_EXTENDED;
                break;
            case FDR_FunktionnichtverfuegbarFehler:
                fdrControl = DrivingFDRControl.FUNCTIONNOTAVAILABLE_ERROR;
                break;
            case FDR_FunktionnichtverfuegbarAusgeschaltet:
                fdrControl = DrivingFDRControl.FUNCTIONNOTAVAILABLE_OFF;
                break;
            default:
                fdrControl = DrivingFDRControl.INVALID;
                break;
            }
            return fdrControl;
        }

        /**
         * 4095 is the only value rejected; 4094 and 0 are both kept as ranges.
         */
        private static DrivingECORange parseEcoRange(JSONObject json) throws JSONException {
            final int ecoRange = json.getInt("ecoRange");
            if (ecoRange == 4095) { // signal not available
                return null;
            }
            return new DrivingECORange(ecoRange);
        }

        /**
         * Compared as a double, so 409.3 and anything above it gives null, while 409.29 is still
         * kept.
         */
        private static DrivingECORangeWon parseEcoRangeWon(JSONObject json) throws JSONException {
            double ecoRangeWon = json.getDouble("ecoRangeWon");
            if (ecoRangeWon >= 409.3) { // invalid value
                return null;
            }
            return new DrivingECORangeWon(ecoRangeWon);
        }

        /**
         * ecoPosition is read and mapped before the position check, so its key is required even
         * when the position is invalid. The efficient-range constant gives true; the out-of-range
         * constant and ECOP_SIGNAL_UNGUELTIG give false; other codes give null. A position of 255
         * or more gives null for the whole value.
         */
        private static DrivingAcceleratorPedal parseAcceleratorPedal(JSONObject json) throws JSONException {
            final JSONObject pedalObject = json.getJSONObject("acceleratorPedal");
            final Boolean ecoPosition = toBooleanFromSets(
                    pedalObject.getInt("ecoPosition"),
                    intSetOf(EECOPosition.ECOP_imEffizientenAntriebsbereich.value),
                    altIntSetOf(EECOPosition.ECOP_ausserhalbEffientenAntriebsbereich.value, EECOPosition.ECOP_SIGNAL_UNGUELTIG.value));
            int position = pedalObject.getInt("position");
            if (position >= 255) {
                // signal is invalid
                return null;
            }
            return new DrivingAcceleratorPedal(position, ecoPosition);
        }

        /**
         * Both averages are read as doubles, and 4095 in either one gives null. The checks run in
         * order, so averageConsumption2 and unit are read only when the first value is valid. The
         * unit code then picks a conversion, and the default or an unknown code gives -1 for both
         * values.
         */
        private static DrivingAverageConsumption parseAverageConsumption(JSONObject json) throws JSONException {
            DrivingAverageConsumption averageConsumption = null;
            final JSONObject averageConsumptionObject = json.getJSONObject("averageConsumption");
            double consumption1 = averageConsumptionObject.getDouble("averageConsumption1");
            if (consumption1 != 4095d) {

                double consumption2 = averageConsumptionObject.getDouble("averageConsumption2");
                if (consumption2 != 4095d) {

                    // Example: UCBC_Verbrauchinl_100km with 6.5 and 7.1 passes 6.5 and 7.1 through
                    // unchanged. The mpg and km/l codes send each value through
                    // Unit.Consumption.convert for that unit.
                    int unit = averageConsumptionObject.getInt("unit");
                    double convertedConsumption1 = -1;
                    double convertedConsumption2 = -1;
                    switch (EUnitConsumptionBC.toEnum(unit)) {
                    case UCBC_Default:
                        // take the default value
                        break;

                    case UCBC_Verbrauchinl_100km:
                        convertedConsumption1 = consumption1;
                        convertedConsumption2 = consumption2;
                        break;

                    case UCBC_VerbrauchinmpgUK:
                        convertedConsumption1 = Unit.Consumption.MPG_UK.convert(consumption1);
                        convertedConsumption2 = Unit.Consumption.MPG_UK.convert(consumption2);
                        break;

                    case UCBC_VerbrauchinmpgUS:
                        convertedConsumption1 = Unit.Consumption.MPG_US.convert(consumption1);
                        convertedConsumption2 = Unit.Consumption.MPG_US.convert(consumption2);
                        break;

                    case UCBC_Verbrauchinkm_l:
                        convertedConsumption1 = Unit.Consumption.KM_PER_L.convert(consumption1);
                        convertedConsumption2 = Unit.Consumption.KM_PER_L.convert(consumption2);
                        break;

                    default:
                        // convertedConsumption2 keeps its initial -1 on this path, so an unknown
                        // unit gives -1 for both values, just like UCBC_Default.
                        convertedConsumption1 = -1;
                        break;
                    }

                    averageConsumption = new DrivingAverageConsumption(convertedConsumption1, convertedConsumption2);
                }
            }
            return averageConsumption;
        }

        /**
         * Uses the same 4095 check and read order as parseAverageConsumption. speed1 is converted
         * in place, while speed2 goes into convertedSpeed2. For the default or an unknown unit
         * both end as -1, for km/h both stay raw, and for mph both go through
         * Unit.Speed.MPH.convert.
         */
        private static DrivingAverageSpeed parseAverageSpeed(JSONObject json) throws JSONException {
            DrivingAverageSpeed averageSpeed = null;
            final JSONObject averageSpeedObject = json.getJSONObject("averageSpeed");
            double speed1 = averageSpeedObject.getDouble("averageSpeed1");
            if (speed1 != 4095d) {

                double speed2 = averageSpeedObject.getDouble("averageSpeed2");
                if (speed2 != 4095d) {

                    double convertedSpeed2 = -1;
                    int unit = averageSpeedObject.getInt("unit");
                    switch (EUnitSpeedBC.toEnum(unit)) {
                    case USBC_Default:
                        // convertedSpeed2 keeps its initial -1, so both speeds become -1 for the
                        // default unit.
                        speed1 = -1;
                        break;

                    case USBC_km_h_km:
                        // speed1 stays the same
                        convertedSpeed2 = speed2;
                        break;

                    case USBC_mph_mls:
                        speed1 = Unit.Speed.MPH.convert(speed1);
                        convertedSpeed2 = Unit.Speed.MPH.convert(speed2);
                        break;

                    default:
                        speed1 = -1;
                        break;
                    }

                    averageSpeed = new DrivingAverageSpeed(speed1, convertedSpeed2);
                }
            }
            return averageSpeed;
        }

        /**
         * The six brake-contact states map one to one; other codes give INVALID rather than null.
         */
        private static DrivingBrakeContact parseBrakeContact(JSONObject json) throws JSONException {
            DrivingBrakeContact brakeContact = null;
            int brakeValue = json.getInt("brakeContact");
            switch (EBrakeContact.toEnum(brakeValue)) {
            case PC_NO_CONTACT:
                brakeContact = DrivingBrakeContact.NO_CONTACT;
                break;
            case PC_BRAKE_PEDAL:
                brakeContact = DrivingBrakeContact.BRAKE_PEDAL;
                break;
            case PC_CONTACT:
                brakeContact = DrivingBrakeContact.CONTACT;
                break;
            case PC_BRAKE_CONTACT_DRIVER:
                brakeContact = DrivingBrakeContact.CONTACT_DRIVER;
                break;
            case PC_CONTACT_DSC:
                brakeContact = DrivingBrakeContact.CONTACT_DSC;
                break;
            case PC_CONTACT_BRAKE_SYSTEM:
                brakeContact = DrivingBrakeContact.CONTACT_BRAKE_SYSTEM;
                break;
            default:
                brakeContact = DrivingBrakeContact.INVALID;
                break;
            }
            return brakeContact;
        }

        /**
         * A clutch position of 0 or 1 gives false or true; any other code gives null inside a
         * non-null DrivingClutchPedal.
         */
        private static DrivingClutchPedal parseClutchPedal(JSONObject json) throws JSONException {
            final JSONObject pedal = json.getJSONObject("clutchPedal");
            final Boolean position = toBoolean(pedal.getInt("position"));
            return new DrivingClutchPedal(position);
        }

        private static DrivingDsc parseDsc(JSONObject json) throws JSONException {
            // DSC is activated, when value = 0. Not activated when 1.
            final Boolean active = toBooleanFromSets(json.getInt("DSCActive"),
                    intSetOf(0), altIntSetOf(1));
            // Codes other than 0 and 1 leave the Boolean null inside a non-null DrivingDsc.
            return new DrivingDsc(active);
        }

        /**
         * Each listed eco-tip constant maps to one DrivingEcoTip; unlisted codes give INVALID.
         */
        private static DrivingEcoTip parseEcoTip(JSONObject json) throws JSONException {
            DrivingEcoTip ecoTip = null;
            int ecoTipValue = json.getInt("ecoTip");
            switch (EECOTip.toEnum(ecoTipValue)) {
                case ECOT_KeinTipp:
                    ecoTip = DrivingEcoTip.NO_TIP;
                    break;
                case ECOT_Langsamerbeschleunigen:
                    ecoTip = DrivingEcoTip.REDUCE_ACCELERATION;
                    break;
                case ECOT_Geschwindigkeitreduzieren:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED;
                    break;
                case ECOT_VorrausschauenderBremsen:
                    ecoTip = DrivingEcoTip.ANTICIPATE_BRAKE;
                    break;
                case ECOT_EmpfohlenenGangwaehlen:
                    ecoTip = DrivingEcoTip.CHANGE_TO_RECOMMENDED_GEAR;
                    break;
                case ECOT_GangwahlschalterinD_Modebewegen:
                    ecoTip = DrivingEcoTip.SELECT_GEAR_DRIVE;
                    break;
                case ECOT_ImStandLeerlaufeinlegenKupplungschliessen:
                    ecoTip = DrivingEcoTip.NEUTRAL_WHILE_IDLE;
                    break;
                case ECOT_ImStandBremsebetaetigen:
                    ecoTip = DrivingEcoTip.USE_BRAKE_WHILE_STANDING;
                    break;
                case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT;
                    break;
                case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitkm_h:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT_KMH;
                    break;
                case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitmph:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT_MPH;
                    break;
                case ECOT_VomGasgehenwegenStraßenverlauf:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED_COURSE_OF_ROAD;
                    break;
                case ECOT_VomGasgehenwegenKreisverkehr:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC;
                    break;
                case ECOT_VomGasgehenwegenKreisverkehr_Linksverkehr:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC_LEFT;
                    break;
                case ECOT_VomGasgehenwegenKreisverkehr_Rechtsverkehr:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT;
                    break;
                case ECOT_VomGasgehenwegenAbbiegemoeglichkeit:
                    ecoTip = DrivingEcoTip.REDUCE_SPEED_POSSIBILITY_TO_TURN;
                    break;
                case ECOT_InfotafelbeiAktivierungECO_TippsinMMI:
                    ecoTip = DrivingEcoTip.ECO_TIP_ACTIVATION;
                    break;
                case ECOT_FensterschliessenwegenhoheGeschwindigkeit:
                    ecoTip = DrivingEcoTip.CLOSE_WINDOW_SPEED_TOO_HIGH;
                    break;
                case ECOT_FensterschliessenwegenKlimaanlagean:
                    ecoTip = DrivingEcoTip.CLOSE_WINDOW_AIR_CONDITIONER_ACTIVE;
                    break;
                default:
                    ecoTip = DrivingEcoTip.INVALID;
                    break;
            }
            return ecoTip;
        }

        /**
         * Gears 1 to 9, N, R, P and the initialization state map one to one; other codes give
         * INVALID and never null.
         */
        private static DrivingGear parseGear(JSONObject json) throws JSONException {
            DrivingGear gear = null;
            int gearValue = json.getInt("gear");
            switch (EGearBox.toEnum(gearValue)) {
            case GB_Initialisierung:
                gear = DrivingGear.INIT;
                break;
            case GB_N:
                gear = DrivingGear.N;
                break;
            case GB_R:
                gear = DrivingGear.R;
                break;
            case GB_P:
                gear = DrivingGear.P;
                break;
            case GB_1:
                gear = DrivingGear._1;
                break;
            case GB_2:
                gear = DrivingGear._2;
                break;
            case GB_3:
                gear = DrivingGear._3;
                break;
            case GB_4:
                gear = DrivingGear._4;
                break;
            case GB_5:
                gear = DrivingGear._5;
                break;
            case GB_6:
                gear = DrivingGear._6;
                break;
            case GB_7:
                gear = DrivingGear._7;
                break;
            case GB_8:
                gear = DrivingGear._8;
                break;
            case GB_9:
                gear = DrivingGear._9;
                break;
            default:
                gear = DrivingGear.INVALID;
                break;
            }
            return gear;
        }

        /**
         * running and accessory use the plain 0/1 mapping. starting is true for 1 and false for 0
         * or 2, so a starting code of 2 gives false where toBoolean would give null.
         */
        private static DrivingKeyPosition parseKeyPosition(JSONObject json) throws JSONException {
            final JSONObject keyPosition = json.getJSONObject("keyPosition");
            final Boolean running = toBoolean(keyPosition.getInt("running"));
            final Boolean starting = toBooleanFromSets(keyPosition.getInt("starting"),
                    intSetOf(1), altIntSetOf(0, 2));
            final Boolean accessory = toBoolean(keyPosition.getInt("accessory"));
            return new DrivingKeyPosition(running, starting, accessory);
        }

        /**
         * Unlisted mode codes give INVALID, so the method returns a constant for every code it can
         * map.
         */
        private static DrivingVehicleMode parseVehicleMode(JSONObject json) throws JSONException {
            DrivingVehicleMode mode = null;
            final int modeValue = json.getInt("mode");
            switch (EVehicleMode.toEnum(modeValue)) {
            case VM_Initialisierung:
                mode = DrivingVehicleMode.INIT;
                break;
            case VM_Tractionmodus:
                mode = DrivingVehicleMode.TRACTION;
                break;
            case VM_Komfortmodus:
                mode = DrivingVehicleMode.COMFORT;
                break;
            case VM_Basismodus:
                mode = DrivingVehicleMode.BASIS;
                break;
            case VM_Sportmodus:
                mode = DrivingVehicleMode.SPORT;
                break;
            case VM_Sportmodusplus:
                mode = DrivingVehicleMode.SPORTPLUS;
                break;
            case VM_Racemodus:
                mode = DrivingVehicleMode.RACE;
                break;
            case VM_Ecopro:
                mode = DrivingVehicleMode.ECO_PRO;
                break;
            case VM_Ecoproplus:
                mode = DrivingVehicleMode.ECO_PRO_PLUS;
                break;
            case VM_Komfortmoduserweitert:
                mode = DrivingVehicleMode.COMFORT_EXTENDED;
                break;
            default:
                mode = DrivingVehicleMode.INVALID;
            }
            return mode;
        }

        private static DrivingOdometer parseOdometer(JSONObject json) throws JSONException {
            final int odometer = json.getInt("odometer");
            // 0xFFFFFF, which is 16777215, is the marker for no odometer reading; every lower
            // value is kept.
            if (odometer == 0xFFFFFF) {
                return null;
            }
            return new DrivingOdometer(odometer);
        }

        /**
         * True for the three PB_*_Rot constants and false for the eight other listed constants,
         * including PB_Signalungueltig; a code in neither set gives null.
         */
        private static DrivingParkingBrake parseParkingBrake(JSONObject json) throws JSONException {
            final Boolean brake = toBooleanFromSets(
                    json.getInt("parkingBrake"),
                    intSetOf(EParkingBrake2.PB_Bremsensymbol_Rot.mValue, EParkingBrake2.PB_PARK_Rot.mValue, EParkingBrake2.PB_AutoP_Rot.mValue),
                    altIntSetOf(EParkingBrake2.PB_Bremsensymbol_AUS.mValue, EParkingBrake2.PB_Bremsensymbol_Gruen.mValue, EParkingBrake2.PB_PARK_Gruen.mValue,
                            EParkingBrake2.PB_AutoP_Gruen.mValue, EParkingBrake2.PB_Bremsensymbol_Gelb.mValue, EParkingBrake2.PB_PARK_Gelb.mValue,
                            EParkingBrake2.PB_AutoP_Gelb.mValue, EParkingBrake2.PB_Signalungueltig.mValue));
            return new DrivingParkingBrake(brake);
        }

        /**
         * The three indicator states map one to one; others give INVALID.
         */
        private static DrivingShiftIndicator parseShiftIndicator(JSONObject json) throws JSONException {
            DrivingShiftIndicator indicator = null;
            final int indicatorValue = json.getInt("shiftIndicator");
            switch (EDisplayToChangeIndicator.toEnum(indicatorValue)) {
            case DTCI_Anzeigeaus:
                indicator = DrivingShiftIndicator.OFF;
                break;
            case DTCI_Runterschalthinweis:
                indicator = DrivingShiftIndicator.DOWNSHIFT;
                break;
            case DTCI_Hochschalthinweis:
                indicator = DrivingShiftIndicator.UPSHIFT;
                break;
            default:
                indicator = DrivingShiftIndicator.INVALID;
            }
            return indicator;
        }

        /**
         * 65535 gives null. The displayed speed below uses 4095 instead, so the two speed readings
         * have different markers.
         */
        private static DrivingActualSpeed parseActualSpeed(JSONObject json) throws JSONException {
            final int speed = json.getInt("speedActual");
            if (speed == 65535) {
                return null;
            }
            return new DrivingActualSpeed(speed);
        }

        private static DrivingDisplayedSpeed parseDisplayedSpeed(JSONObject json) throws JSONException {
            final int speed = json.getInt("speedDisplayed");
            if (speed == 4095) {
                return null;
            }
            return new DrivingDisplayedSpeed(speed);
        }

        /**
         * Only the angle is checked against 65535. The speed is read and passed through unchecked
         * once the angle is valid.
         */
        private static DrivingSteeringWheel parseSteeringWheel(JSONObject json) throws JSONException {
            DrivingSteeringWheel drivingSteeringWheel = null;
            final JSONObject steeringWheel = json.getJSONObject("steeringWheel");
            double angle = steeringWheel.getDouble("angle");
            if (angle != 65535.0f) {
                double speed = steeringWheel.getDouble("speed");
                drivingSteeringWheel = new DrivingSteeringWheel(angle, speed);
            }
            return drivingSteeringWheel;
        }

        /**
         * Four ints from "electricalPowerDistribution", passed in the order read. The two
         * rangeBoost keys go into the locals named electricalZero*.
         */
        private static DrivingElectricalPowerDistribution parseElectricalPowerDistribution(JSONObject json) throws JSONException {
            final JSONObject jsonDistribution = json.getJSONObject("electricalPowerDistribution");
            final int electricalZeroAirConditioner = jsonDistribution.getInt("rangeBoostAirConditioner");
            final int electricalZeroSeatHeater = jsonDistribution.getInt("rangeBoostSeatHeater");
            final int power = jsonDistribution.getInt("power");
            final int powerAirConditioner = jsonDistribution.getInt("powerAirConditioner");
            return new DrivingElectricalPowerDistribution(electricalZeroAirConditioner, electricalZeroSeatHeater, power, powerAirConditioner);
        }

        /**
         * The state starts at INVALID and the switch has no default, so only SOC_HOLD_Inactive and
         * SOC_HOLD_Active change it.
         */
        private static DrivingSOCHoldState parseSocHoldState(JSONObject json) throws JSONException {
            DrivingSOCHoldState state = DrivingSOCHoldState.INVALID;
            final int stateValue = json.getInt("SOCHoldState");
            switch (ESocHoldState.toEnum(stateValue)) {
                case SOC_HOLD_Inactive:
                    state = DrivingSOCHoldState.INACTIVE;
                    break;
                case SOC_HOLD_Active:
                    state = DrivingSOCHoldState.ACTIVE;
                    break;
            }
            return state;
        }

        /**
         * 4095 gives null, unlike parseRangeElectricVehicle, which reads the same key without that
         * check.
         */
        private static DrivingDisplayedElectricVehicleRange parseDisplayedElectricVehicleRange(JSONObject json) throws JSONException {
            final int range = json.getInt("displayRangeElectricVehicle");
            if (range == 4095) {
                return null;
            }
            return new DrivingDisplayedElectricVehicleRange(range);
        }

    }

    /**
     * Parsers for switches, windows, lights and driver controls; the four window wrappers share
     * one parser, and the enum mappings fall back to INVALID.
     */
    private static class Controls {

        private static ControlWindow parseWindowPassengerRear(JSONObject json)
            throws JSONException {
            return parseWindow(json
                .getJSONObject("windowPassengerRear"));
        }

        /**
         * status is true for SPWRD_Zwischenstellung and SPWRD_Fensteroffen, false for
         * SPWRD_Fenstergeschlossen and SPWRD_Signalungueltig, and null otherwise. It is read
         * before the position check, so its key is required even when the position is 255. A
         * position of 255 discards the whole window, and drive is then never read.
         */
        private static ControlWindow parseWindow(JSONObject json)
            throws JSONException {
            ControlWindow controlWindow = null;

            final Boolean status = toBooleanFromSets(json.getInt("status"),
                intSetOf(EStatusPositionWindowRegulatorD.SPWRD_Zwischenstellung.mValue, EStatusPositionWindowRegulatorD.SPWRD_Fensteroffen.mValue),
                altIntSetOf(EStatusPositionWindowRegulatorD.SPWRD_Fenstergeschlossen.mValue, EStatusPositionWindowRegulatorD.SPWRD_Signalungueltig.mValue));

            final int position = json.getInt("position");
            if (position != 255) {

                WindowDrive drive = null;
                final int driveValue = json.getInt("drive");
                // An unlisted drive code gives WindowDrive.INVALID, not null, so a valid position
                // is never lost because of an odd drive code.
                switch (EWindowDrive.toEnum(driveValue)) {
                case WD_FHAntriebSteht:
                    drive = WindowDrive.OFF;
                    break;
                case WD_FHAntriebOeffnen:
                    drive = WindowDrive.OPENING;
                    break;
                case WD_FHAntriebSchliessen:
                    drive = WindowDrive.CLOSING;
                    break;
                default:
                    drive = WindowDrive.INVALID;
                    break;
                }
                controlWindow = new ControlWindow(status, position, drive);
            }
            return controlWindow;
        }

        /**
         * The eight wiper states map one to one; other codes give INVALID.
         */
        private static ControlWindshieldWiper parseWindshieldWiper(JSONObject json)
            throws JSONException {
            ControlWindshieldWiper windshieldWiper = null;
            final int windshieldWiperValue = json.getInt("windshieldWiper");
            switch (EOperationWiperSwitch.toEnum(windshieldWiperValue)) {
            case OWS_KeineAktion:
                windshieldWiper = ControlWindshieldWiper.OFF;
                break;
            case OWS_Intervall_Automatik:
                windshieldWiper = ControlWindshieldWiper.INTERVAL;
                break;
            case OWS_Stufe1:
                windshieldWiper = ControlWindshieldWiper.LEVEL_1;
                break;
            case OWS_Stufe2:
                windshieldWiper = ControlWindshieldWiper.LEVEL_2;
                break;
            case OWS_Tippwischen:
                windshieldWiper = ControlWindshieldWiper.MANUAL;
                break;
            case OWS_Frontwaschen:
                windshieldWiper = ControlWindshieldWiper.FRONT_WASHER_ACTIVE;
                break;
            case OWS_Heckwischen:
                windshieldWiper = ControlWindshieldWiper.REAR_WIPER_ACTIVE;
                break;
            case OWS_Heckwaschen:
                windshieldWiper = ControlWindshieldWiper.REAR_WASHER_ACTIVE;
                break;
            default:
                windshieldWiper = ControlWindshieldWiper.INVALID;
                break;
            }
            return windshieldWiper;
        }

        /**
         * The eight folding-top positions map one to one; other codes give INVALID.
         */
        private static ControlConvertibleTopPosition parseConvertibleTopPosition(JSONObject json) throws JSONException {
            ControlConvertibleTopPosition convertibleTopPosition = null;
            final int convertibleTopPositionValue = json.getInt("convertibleTop");
            switch (EPositionFoldingtopCabrio.toEnum(convertibleTopPositionValue)) {
            case PFC_Komplettgeschlossenundverriegelt:
                convertibleTopPosition = ControlConvertibleTopPosition.CLOSED_AND_LOCKED;
                break;
            case PFC_Zwischenstellung:
                convertibleTopPosition = ControlConvertibleTopPosition.INTERMEDIATE;
                break;
            case PFC_Komplettgeoeffnetundverriegelt:
                convertibleTopPosition = ControlConvertibleTopPosition.OPEN_AND_LOCKED;
                break;
            case PFC_Beladeposition:
                convertibleTopPosition = ControlConvertibleTopPosition.LOADING;
                break;
            case PFC_Hardtopaufgesetzt:
                convertibleTopPosition = ControlConvertibleTopPosition.HARDTOP_ATTACHED;
                break;
            case PFC_Komplettgeschlossen:
                convertibleTopPosition = ControlConvertibleTopPosition.CLOSED;
                break;
            case PFC_Komplettgeoeffnet:
                convertibleTopPosition = ControlConvertibleTopPosition.OPEN;
                break;
            case PFC_Notverriegelungdurchgefuehrt:
                convertibleTopPosition = ControlConvertibleTopPosition.EMERGENCY_LOCKED;
                break;
            default:
                convertibleTopPosition = ControlConvertibleTopPosition.INVALID;
                break;
            }
            return convertibleTopPosition;
        }

        /**
         * The LED flag is true for 0 and false for 1, the reverse of toBoolean; other codes give
         * null.
         */
        private static ControlStartStopLED parseStartStopLed(JSONObject json) throws JSONException {
            final Boolean green = toBooleanFromSets(json.getInt("startStopLEDs"),
                    intSetOf(0), altIntSetOf(1));
            return new ControlStartStopLED(green);
        }

        /**
         * A desiredSpeed of 4095 gives null before status is read. For a valid speed, an unlisted
         * status code leaves status null but the object is still built: speed 120 with an unknown
         * code gives a ControlCruiseControl with a null status.
         */
        private static ControlCruiseControl parseCruiseControl(JSONObject json)
            throws JSONException {
            ControlCruiseControl controlCruiseControl = null;
            final JSONObject cruiseControl = json.getJSONObject("cruiseControl");
            final int desiredSpeed = cruiseControl.getInt("desiredSpeed");
            if (desiredSpeed != 4095) {

                CruiseControlStatus status = null;
                final int statusValue = cruiseControl.getInt("status");
                switch (EStatusSpeedClosedLoopControlCruiseControl
                    .toEnum(statusValue)) {
                case SSCLC_DCCaktiv:
                    status = CruiseControlStatus.DCC_ACTIVE;
                    break;
                case SSCLC_HDCaktiv:
                    status = CruiseControlStatus.HDC_ACTIVE;
                    break;
                case SSCLC_ACCaktiv:
                    status = CruiseControlStatus.ACC_ACTIVE;
                    break;
                case SSCLC_ACCSnGaktiv:
                    status = CruiseControlStatus.ACC_SNG_ACTIVE;
                    break;
                case SSCLC_SLDaktiv:
                    status = CruiseControlStatus.SLD_ACTIVE;
                    break;
                case SSCLC_EDPaktiv:
                    status = CruiseControlStatus.EDP_ACTIVE;
                    break;
                case SSCLC_ACCSnGACCModus:
                    status = CruiseControlStatus.ACC_SNG_ACC_MODE;
                    break;
                case SSCLC_Objekterfasst:
                    status = CruiseControlStatus.OBJECT_DETERMINED;
                    break;
                case SSCLC_Anfahrhinweis:
                    status = CruiseControlStatus.DRIVING_HINT;
                    break;
                case SSCLC_Fahrpedalgetreten:
                    status = CruiseControlStatus.THROTTLE_PEDAL_PUSHED;
                    break;
                case SSCLC_HDCRegelungaktiv:
                    status = CruiseControlStatus.HDC_CONTROL_ACTIVE;
                    break;
                case SSCLC_Aktiv:
                    status = CruiseControlStatus.ACTIVE;
                    break;
                case SSCLC_Inaktiv:
                    status = CruiseControlStatus.INACTIVE;
                    break;
                case SSCLC_AUS:
                    status = CruiseControlStatus.OFF;
                    break;
                default:
                    break;
                }
                controlCruiseControl = new ControlCruiseControl(status, desiredSpeed);
            }
            return controlCruiseControl;
        }

        private static ControlWindowDefroster parseWindowDefroster(JSONObject json)
            throws JSONException {
            final Boolean defrost = toBoolean(json.getInt("defrostRear"));
            return new ControlWindowDefroster(defrost);
        }

        private static ControlDippedHeadlights parseDippedHeadlights(JSONObject json)
            throws JSONException {
            return new ControlDippedHeadlights(toBoolean(json.getInt("headlights")));
        }

        /**
         * Four light flags from "lights", each mapped with the plain 0/1 rule. The key read for
         * the high-beam flag is "brights".
         */
        private static ControlExteriorLights parseExteriorLights(JSONObject json)
            throws JSONException {
            final JSONObject externalLights = json.getJSONObject("lights");
            final Boolean highbeam = toBoolean(externalLights
                .getInt("brights"));
            final Boolean parking = toBoolean(externalLights
                .getInt("parking"));
            final Boolean frontFog = toBoolean(externalLights
                .getInt("frontFog"));
            final Boolean rearFog = toBoolean(externalLights
                .getInt("rearFog"));
            return new ControlExteriorLights(highbeam, parking, frontFog, rearFog);
        }

        private static ControlStartStop parseStartStop(JSONObject json)
            throws JSONException {
            // The mask keeps only the low five bits of startStopStatus, so 37 (0x25) becomes 5,
            // and every input lands in 0 to 31 before the set lookups below.
            final int status = json.getInt("startStopStatus") & 0x1F;
            // This flag is true only for SDV_Verbrennungsmotorlaeuft and false for the thirteen
            // other listed constants, including SDV_Signalungueltig. A masked code in neither set
            // gives null.
            final Boolean verbrennungsmotor = toBooleanFromSets(status,
                    intSetOf(EStatusDriveVehicle.SDV_Verbrennungsmotorlaeuft.mValue),
                    altIntSetOf(EStatusDriveVehicle.SDV_Initialisierung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_Signalungueltig.mValue));
            // msaStatus is true for the six constants whose names end in MSA_Anforderung and false
            // for eight others. The same masked code feeds both flags, each looked up on its own.
            final Boolean msaStatus = toBooleanFromSets(status,
                    intSetOf(EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung.mValue),
                    altIntSetOf(EStatusDriveVehicle.SDV_Initialisierung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_Verbrennungsmotorlaeuft.mValue,
                            EStatusDriveVehicle.SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_Signalungueltig.mValue));
            return new ControlStartStop(verbrennungsmotor, msaStatus);

        }

        /**
         * openPosition and tiltPosition are checked in turn, and 255 in either gives null. status
         * is read only when both are valid. An unlisted status leaves sunroofStatus null in a
         * non-null result.
         */
        private static ControlSunroof parseSunroof(JSONObject json)
            throws JSONException {
            ControlSunroof controlSunroof = null;
            SunroofStatus sunroofStatus = null;
            final JSONObject sunroof = json.getJSONObject("sunroof");
            final int openPosition = sunroof.getInt("openPosition");
            if (openPosition != 255) {
                final int tiltPosition = sunroof.getInt("tiltPosition");
                if (tiltPosition != 255) {
                    final int statusValue = sunroof.getInt("status");
                    switch (EStatusPositionSunroof.toEnum(statusValue)) {
                    case SPS_SHDnichtgeoeffnet:
                        sunroofStatus = SunroofStatus.CLOSED;
                        break;
                    case SPS_Zwischenstellung:
                        sunroofStatus = SunroofStatus.INTERMEDIATE;
                        break;
                    case SPS_SHDoffen:
                        sunroofStatus = SunroofStatus.OPEN;
                        break;
                    default:
                        break;
                    }
                    controlSunroof = new ControlSunroof(sunroofStatus, openPosition, tiltPosition);
                }
            }
            return controlSunroof;
        }

        /**
         * The four turn-signal states map one to one; unlisted codes give INVALID.
         */
        private static ControlTurnSignal parseTurnSignal(JSONObject json)
            throws JSONException {
            ControlTurnSignal signal = null;
            final int signalValue = json.getInt("turnSignal");
            switch (EStatusIndicateDirection.toEnum(signalValue)) {
            case SID_BeideBlinkerAUS:
                signal = ControlTurnSignal.OFF;
                break;
            case SID_BlinkerlinksEIN:
                signal = ControlTurnSignal.LEFT_ON;
                break;
            case SID_BlinkerrechtsEIN:
                signal = ControlTurnSignal.RIGHT_ON;
                break;
            case SID_BeideBlinkerEIN:
                signal = ControlTurnSignal.BOTH_ON;
                break;
            default:
                signal = ControlTurnSignal.INVALID;
            }
            return signal;
        }

        private static ControlWindow parseWindowDriverFront(JSONObject json)
            throws JSONException {
            return parseWindow(json
                .getJSONObject("windowDriverFront"));
        }

        private static ControlWindow parseWindowDriverRear(JSONObject json)
            throws JSONException {
            return parseWindow(json
                .getJSONObject("windowDriverRear"));
        }

        private static ControlWindow parseWindowPassengerFront(
            JSONObject json) throws JSONException {
            return parseWindow(json
                .getJSONObject("windowPassengerFront"));
        }

    }

    /**
     * Call-info parsers; the current and last call share parseCallInfo and differ only in the
     * wrapper key.
     */
    private static class Communication {

        private static CommunicationCallInfo parseCurrentCall(JSONObject json)
            throws JSONException {
            return parseCallInfo(json.getJSONObject("currentCallInfo"));
        }

        private static CommunicationCallInfo parseLastCall(JSONObject json)
            throws JSONException {
            return parseCallInfo(json.getJSONObject("lastCallInfo"));
        }

        /**
         * name and number are required strings. numberType is optional: optInt falls back to the
         * TNT_unknown code when it is absent. The default branch comes first in the switch, but
         * Java still matches the listed constants before using it, so TNT_unknown and any unlisted
         * constant give UNKNOWN.
         */
        private static CommunicationCallInfo parseCallInfo(JSONObject callInfo)
            throws JSONException {
            final String name = callInfo.getString("name");
            final String number = callInfo.getString("number");
            final int numberTypeInt = callInfo.optInt("numberType",
                ETelNumberType.TNT_unknown.mValue);
            PhoneNumberType numberType = null;
            switch (ETelNumberType.toEnum(numberTypeInt)) {
            default:
                numberType = PhoneNumberType.UNKNOWN;
                break;
            case TNT_other:
                numberType = PhoneNumberType.OTHER;
                break;
            case TNT_work:
                numberType = PhoneNumberType.WORK;
                break;
            case TNT_home:
                numberType = PhoneNumberType.HOME;
                break;
            case TNT_mobil:
                numberType = PhoneNumberType.MOBILE;
                break;
            case TNT_pager:
                numberType = PhoneNumberType.PAGER;
                break;
            case TNT_fax:
                numberType = PhoneNumberType.FAX;
                break;
            }
            return new CommunicationCallInfo(name, number, numberType);
        }

    }

    /**
     * Climate parsers; their value checks use 255 as the "no reading" marker, and heater and
     * program flags are mapped through explicit code sets.
     */
    private static class Climate {

        private static ClimateAcCompressor parseAcCompressor(JSONObject json)
            throws JSONException {
            final Boolean on = toBoolean(json.getInt("ACCompressor"));
            return new ClimateAcCompressor(on);
        }

        /**
         * An actualPower of 255 returns null before torque is read, and a torque of 255 returns
         * null before dualMode is read. With both valid, an unlisted dual mode gives
         * DualMode.INVALID.
         */
        private static ClimateAirConditionerCompressor parseAirConditionerCompressor(JSONObject json) throws JSONException {
            ClimateAirConditionerCompressor data = null;
            JSONObject compressor = json.getJSONObject("airConditionerCompressor");
            int power = compressor.getInt("actualPower");
            if (power != 255) {
                int torque = compressor.getInt("actualTorque");
                if (torque != 255) {
                    int mode = compressor.getInt("dualMode");
                    DualMode dualMode = null;
                    switch (EDualMode.toEnum(mode)) {
                        case DUAL_MODE_OFF:
                            dualMode = DualMode.OFF;
                            break;
                        case DUAL_MODE_ON:
                            dualMode = DualMode.ON;
                            break;
                        default:
                            dualMode = DualMode.INVALID;
                            break;
                    }
                    data = new ClimateAirConditionerCompressor(power, torque, dualMode);
                }
            }
            return data;
        }

        /**
         * maxCool and defrost use the plain 0/1 mapping, while recirculation goes through
         * EAUCFront and gives INVALID for unlisted codes.
         */
        private static ClimateAcFunctions parseAcFunctions(JSONObject json)
            throws JSONException {
            final JSONObject acFunctions = json.getJSONObject("ACMode");
            final Boolean max = toBoolean(acFunctions.getInt("maxCool"));
            RecirculationStatus recirculation = null;
            final int recirculationStatus = acFunctions.getInt("recirculation");
            switch (EAUCFront.toEnum(recirculationStatus)) {
            case AUCF_AUCausschalten_Umluft_AUCaus:
                recirculation = RecirculationStatus.OFF;
                break;
            case AUCF_AUCeinschalten_AUCein:
                recirculation = RecirculationStatus.ON;
                break;
            case AUCF__Umluftein:
                recirculation = RecirculationStatus.BLOWER_ONLY;
                break;
            default:
                recirculation = RecirculationStatus.INVALID;
            }
            final Boolean defrost = toBoolean(acFunctions.getInt("defrost"));
            return new ClimateAcFunctions(max, recirculation, defrost);
        }

        /**
         * An evaporator value of 255 or a heatExchanger value of 255 gives null; the second key is
         * read only when the first is valid.
         */
        private static ClimateAcSystemTemperatures parseAcSystemTemperatures(
            JSONObject json) throws JSONException {
            ClimateAcSystemTemperatures data = null;
            final JSONObject temperatures = json
                .getJSONObject("ACSystemTemperatures");
            final int evaporatorTemperature = temperatures.getInt("evaporator");
            if (evaporatorTemperature != 255) {
                final int coolantTemperature = temperatures.getInt("heatExchanger");
                if (coolantTemperature != 255) {
                    data = new ClimateAcSystemTemperatures(
                        evaporatorTemperature, coolantTemperature);
                }
            }
            return data;
        }

        /**
         * Driver and passenger settings share parseSettings, each on its own nested object.
         */
        private static ClimateSettings parseDriverSettings(JSONObject json)
            throws JSONException {
            return parseSettings(json.getJSONObject("driverSettings"));
        }

        private static ClimateSettings parsePassengerSettings(JSONObject json)
            throws JSONException {
            return parseSettings(json
                .getJSONObject("passengerSettings"));
        }

        /**
         * desiredTemperature is compared as an exact double, and 255 gives null. For other values,
         * program is true for any of the eighteen listed air-distribution programs, false for
         * ADP_OFF and ADP_Signalungueltig, and null otherwise. automaticBlower uses the plain 0/1
         * mapping.
         */
        private static ClimateSettings parseSettings(JSONObject settings)
            throws JSONException {
            ClimateSettings climateSettings = null;
            final double temperature = settings
                .getDouble("desiredTemperature");
            if (temperature != 255d) {
                final Boolean program = toBooleanFromSets(settings.getInt("program"),
                    intSetOf(EAirDistributionProgram.ADP_Default.mValue,
                            EAirDistributionProgram.ADP_Unten.mValue,
                            EAirDistributionProgram.ADP_Mitte.mValue,
                            EAirDistributionProgram.ADP_Mitte_Unten.mValue,
                            EAirDistributionProgram.ADP_Oben.mValue,
                            EAirDistributionProgram.ADP_Oben_Unten.mValue,
                            EAirDistributionProgram.ADP_Oben_Mitte.mValue,
                            EAirDistributionProgram.ADP_Oben_Mitte_Unten.mValue,
                            EAirDistributionProgram.ADP_AUTO.mValue,
                            EAirDistributionProgram.ADP_INDIVIDUAL.mValue,
                            EAirDistributionProgram.ADP_FLOOR.mValue,
                            EAirDistributionProgram.ADP_VENT.mValue,
                            EAirDistributionProgram.ADP_BI_LEVEL.mValue,
                            EAirDistributionProgram.ADP_HEAT.mValue,
                            EAirDistributionProgram.ADP_ManuellerMode.mValue,
                            EAirDistributionProgram.ADP_Sonderprogramm.mValue,
                            EAirDistributionProgram.ADP_Max_AC.mValue,
                            EAirDistributionProgram.ADP_Defrost.mValue),
                    altIntSetOf(EAirDistributionProgram.ADP_OFF.mValue,
                            EAirDistributionProgram.ADP_Signalungueltig.mValue));

                Boolean automaticBlower = toBoolean(settings.getInt("automaticBlower"));
                climateSettings = new ClimateSettings(temperature, program, automaticBlower);
            }

            return climateSettings;
        }

        /**
         * A residualHeat of 0 or 1 gives false or true; other codes give null inside a non-null
         * ClimateResidualHeat.
         */
        private static ClimateResidualHeat parseResidualHeat(JSONObject json)
            throws JSONException {
            return new ClimateResidualHeat(toBoolean(json.getInt("residualHeat")));
        }

        /**
         * Levels SH_Stufe1 to SH_Stufe3 give true, SH_Stufe0 and SH_Signalungueltig give false,
         * and other codes give null; the passenger parser below uses the same sets on
         * "seatHeatPassenger".
         */
        private static ClimateSeatHeater parseDriverSeatHeater(JSONObject json)
            throws JSONException {
            return new ClimateSeatHeater(toBooleanFromSets(json.getInt("seatHeatDriver"),
                    intSetOf(ESeatHeating.SH_Stufe1.mValue, ESeatHeating.SH_Stufe2.mValue, ESeatHeating.SH_Stufe3.mValue),
                    altIntSetOf(ESeatHeating.SH_Stufe0.mValue, ESeatHeating.SH_Signalungueltig.mValue)));
        }

        private static ClimateSeatHeater parsePassengerSeatHeater(JSONObject json)
            throws JSONException {
            return new ClimateSeatHeater(toBooleanFromSets(json.getInt("seatHeatPassenger"),
                    intSetOf(ESeatHeating.SH_Stufe1.mValue, ESeatHeating.SH_Stufe2.mValue, ESeatHeating.SH_Stufe3.mValue),
                    altIntSetOf(ESeatHeating.SH_Stufe0.mValue, ESeatHeating.SH_Signalungueltig.mValue)));
        }

    }

}

/*
 * Maps each car-data type id to the property name the car's data server uses, with the id as an
 * index into one fixed array. Lookups never throw: an id outside the array or at a null slot
 * yields null. The name helpers fall back to the decimal id, so messages always have text. The
 * class holds no mutable state and cannot be instantiated, so all access goes through its static
 * methods.
 */
package com.sysalio.connected.car;

/**
 * The car-data types: each type id (0..114) names a property of the car's data server (CDS). Ids without a property
 * are not served.
 */
public final class CarData {

    /**
     * The position in this array is the type id, so entries must never be reordered or removed. A
     * null keeps its slot so that every later id still lines up, and a new property belongs after
     * id 114. The valid ids are therefore 0 to length-1.
     */
    private static final String[] CDS_PROPERTIES = {
        "replaying", // 0
        "climate.ACCompressor", // 1
        null, // 2
        "climate.ACMode", // 3
        "climate.ACSystemTemperatures", // 4
        "climate.driverSettings", // 5
        "climate.passengerSettings", // 6
        "climate.residualHeat", // 7
        "climate.seatHeatDriver", // 8
        "climate.seatHeatPassenger", // 9
        "communication.currentCallInfo", // 10
        "communication.lastCallInfo", // 11
        "controls.convertibleTop", // 12
        "controls.cruiseControl", // 13
        null, // 14
        "controls.defrostRear", // 15
        "controls.headlights", // 16
        null, // 17
        "controls.lights", // 18
        null, // 19
        "controls.startStopStatus", // 20
        "controls.sunroof", // 21
        "controls.turnSignal", // 22
        "controls.windowDriverFront", // 23
        "controls.windowDriverRear", // 24
        "controls.windowPassengerFront", // 25
        "controls.windowPassengerRear", // 26
        "controls.windshieldWiper", // 27
        "driving.acceleration", // 28
        "driving.acceleratorPedal", // 29
        "driving.averageConsumption", // 30
        "driving.averageSpeed", // 31
        "driving.brakeContact", // 32
        null, // 33
        "driving.clutchPedal", // 34
        "driving.DSCActive", // 35
        "driving.ecoTip", // 36
        "driving.gear", // 37
        "driving.keyPosition", // 38
        "driving.odometer", // 39
        "driving.parkingBrake", // 40
        "driving.shiftIndicator", // 41
        "driving.speedActual", // 42
        "driving.speedDisplayed", // 43
        "driving.steeringWheel", // 44
        "driving.mode", // 45
        "engine.consumption", // 46
        "engine.info", // 47
        null, // 48
        null, // 49
        "engine.RPMSpeed", // 50
        "engine.status", // 51
        "engine.temperature", // 52
        "engine.torque", // 53
        "entertainment.multimedia", // 54
        "entertainment.radioFrequency", // 55
        "entertainment.radioStation", // 56
        "navigation.currentPositionDetailedInfo", // 57
        null, // 58
        "navigation.finalDestination", // 59
        "navigation.finalDestinationDetailedInfo", // 60
        "navigation.GPSExtendedInfo", // 61
        "navigation.GPSPosition", // 62
        "navigation.guidanceStatus", // 63
        null, // 64
        "navigation.infoToNextDestination", // 65
        "navigation.nextDestination", // 66
        "navigation.nextDestinationDetailedInfo", // 67
        "sensors.battery", // 68
        null, // 69
        "sensors.doors", // 70
        "sensors.fuel", // 71
        "sensors.PDCRangeFront", // 72
        "sensors.PDCRangeRear", // 73
        "sensors.PDCStatus", // 74
        null, // 75
        "sensors.seatOccupiedPassenger", // 76
        "sensors.seatbelt", // 77
        "sensors.temperatureExterior", // 78
        "sensors.temperatureInterior", // 79
        null, // 80
        "sensors.trunk", // 81
        "vehicle.country", // 82
        "vehicle.language", // 83
        "vehicle.type", // 84
        "vehicle.unitSpeed", // 85
        "vehicle.units", // 86
        "vehicle.VIN", // 87
        "engine.rangeCalc", // 88
        "engine.electricVehicleMode", // 89
        "driving.SOCHoldState", // 90
        "driving.electricalPowerDistribution", // 91
        "driving.displayRangeElectricVehicle", // 92
        "sensors.SOCBatteryHybrid", // 93
        "sensors.batteryTemp", // 94
        "hmi.iDrive", // 95
        "driving.ecoRangeWon", // 96
        "climate.airConditionerCompressor", // 97
        "controls.startStopLEDs", // 98
        "driving.ecoRange", // 99
        "driving.FDRControl", // 100
        "driving.keyNumber", // 101
        "navigation.infoToFinalDestination", // 102
        "navigation.units", // 103
        "sensors.lid", // 104
        "sensors.seatOccupiedDriver", // 105
        "sensors.seatOccupiedRearLeft", // 106
        "sensors.seatOccupiedRearRight", // 107
        "vehicle.systemTime", // 108
        "vehicle.time", // 109
        "driving.drivingStyle", // 110
        "driving.displayRangeElectricVehicle", // 111
        "navigation.routeElapsedInfo", // 112
        "hmi.tts", // 113
        "hmi.graphicalContext", // 114
    };

    /**
     * Private, so CarData is never instantiated; it only groups the table and its static lookups.
     */
    private CarData() {
    }

    /**
     * @return the CDS property of the given type id, e.g. "driving.odometer" for 39, or null for an unknown id
     */
    public static String getCdsProperty(int type) {
        // The bounds check runs before indexing, so -1 or 115 return null instead of throwing. An
        // in-range id such as 2 also returns null, because its slot is empty.
        return type >= 0 && type < CDS_PROPERTIES.length ? CDS_PROPERTIES[type] : null;
    }

    /**
     * @return a name of the given type id for messages: its CDS property, or the id where it has none
     */
    public static String getName(int type) {
        String property = getCdsProperty(type);
        // Falls back to the decimal id, so getName(2) and getName(200) give "2" and "200", while
        // getName(39) gives "driving.odometer". The result is never null.
        return property != null ? property : String.valueOf(type);
    }

    /**
     * Same result as getName for every id, including the numeric fallback.
     */
    public static String getTypeName(int type) {
        return getName(type);
    }

    /**
     * Also just getName, so the names from getTypeName and getPropertyName always agree.
     */
    public static String getPropertyName(int type) {
        return getName(type);
    }
}

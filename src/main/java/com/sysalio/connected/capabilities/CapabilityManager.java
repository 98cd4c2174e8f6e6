/*
 * Read-only queries on the head unit's capabilities. They cover a raw lookup by name and yes-or-no
 * feature checks. They also give vehicle facts such as type, production date, year and week,
 * country, product line and HMI type and version.
 */
package com.sysalio.connected.capabilities;

/**
 * The capabilities of the car's head unit (the service {@link com.sysalio.connected.CarContext#CAR_CAPABILITIES_SERVICE}).
 */
public interface CapabilityManager {

    /**
     * Returns the raw value the head unit reports for the named capability.
     */
    String getCapability(String capabilityName);

    /** @return whether the head unit reports its capabilities at all */
    boolean isCapabilityEnabled();

    boolean isNavi();

    boolean isTts();

    boolean isSpeech2Text();

    boolean isSpeedLock();

    boolean isMap();

    /** Whether the car supports the travel assistant app (capability "travelassistant"). */
    boolean isJourneyMateSupported();

    String getHmiType();

    String getHmiVersion();

    String getVehicleType();

    String getVehicleProductionDate();

    int getProductionYear();

    int getProductionWeek();

    String getVehicleCountry();

    boolean isAsiaVehicle();

    boolean isMatrixSpeller();

    boolean isA4Axl();

    boolean isPia();

    String getVehicleBordnet();

    String getVehicleProductLine();

    boolean is35Up();
}

package com.sysalio.connected.analyser.util;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;

/**
 * Decides feature availability from the production date reported by the car's capability service.
 */
public class CapabilityHelper {

    private static final Logger LOGGER = Logger.a("connected.analyser");

    private static final int MIN_MONTH = 7;
    private static final int MIN_YEAR = 13;

    private CapabilityHelper() {
    }

    /**
     * Calculate if the production date of the car is on or after month 7 of year 13
     * @param cc The carcontext
     * @return true if the car was produced on or after that date
     */
    public static boolean isNewProductionDate(final CarContext cc) {

        final CapabilityManager cm = (CapabilityManager) cc
                .getService("CAR_CAPABILITIES_SERVICE");

        // Year is compared as a two-digit value against 13, so a value like 2013 would count as
        // newer.
        int year = cm.getProductionYear();
        int month = cm.getProductionWeek();

        LOGGER.c("Vehicle production date: %d/%d (month/year)", month, year);

        // Example: 6/13 gives false, 7/13 gives true and 1/14 gives true.
        return (month >= MIN_MONTH && year == MIN_YEAR) || (year > MIN_YEAR);
    }

}

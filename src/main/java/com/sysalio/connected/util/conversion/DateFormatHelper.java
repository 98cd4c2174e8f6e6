package com.sysalio.connected.util.conversion;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleUnits;

import java.text.DateFormat;

/**
 * Interface for helpers that provide {@link DateFormat}s for vehicle languages and units.
 */
public interface DateFormatHelper {

    /**
     * Get the corresponding {@link DateFormat} for the specified language.
     *
     * @param language
     *            the language for which to get a matching {@link DateFormat}
     *
     * @return the corresponding {@link DateFormat} for the specified language.
     */
    DateFormat getDateFormatForLanguage(VehicleLanguage language);

    /**
     * Get the corresponding {@link DateFormat} for the specified {@link VehicleUnits}.
     *
     * @param units
     *            the {@link VehicleUnits} for which to get a matching {@link DateFormat}
     *
     * @return A {@link DateFormat} instance that corresponds to the provided units
     */
    DateFormat getDateFormatForUnits(VehicleUnits units);

    /**
     * Returns the time-only format matching the given units.
     */
    DateFormat getTimeFormat(VehicleUnits units);

    /**
     * Returns a combined date and time format matching the given units.
     */
    DateFormat getDateTimeFormat(VehicleUnits units);

    /**
     * True when the given units call for a 12-hour clock rather than a 24-hour one.
     */
    boolean isTwelveHourClock(VehicleUnits units);
}

package com.sysalio.connected.calendar;

import android.content.Context;

import com.sysalio.connected.CarApplication;

/**
 * <p>
 * The calendar car application.
 * </p>
 */
public class CalendarCarApplication extends CarApplication {

    /**
     * Instantiates a new calendar car application.
     *
     * @param vin the vin
     * @param radioBrand the radio brand
     * @param context the context
     */
    public CalendarCarApplication(String vin, String radioBrand, Context context) {
        // All three arguments are passed unchanged to CarApplication; this class adds no state of
        // its own.
        super(vin, radioBrand, context);
    }

}

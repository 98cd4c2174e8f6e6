package com.sysalio.connected.calendar.business;

import com.sysalio.connected.calendar.model.CalendarLocation;

import java.util.List;

/**
 * Listener notified when the location lookup was successful.
 *
 */
public interface LocationSearchListener {

    /**
     * Location lookup has successfully retrieved a list of CalendarLocation from the web service.
     * 
     * @param calendarLocations
     */
    void onLocationResult(List<CalendarLocation> calendarLocations);

    /**
     * Location lookup could not be retrieved due to connection error.
     */
    void onConnectionError();

    /**
     * Location lookup has returned no destination.
     */
    void onNoLocationResult();

    /**
     * Location lookup failed.
     */
    void onLocationSearchFailed();
}

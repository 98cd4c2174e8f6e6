/*
 * Event that also records a status bar id, which is fixed at construction and returned unchanged
 * by getStatusbarId.
 */
package com.sysalio.connected.internal.ui.event;

//CHECKSTYLE:OFF
public class StatusbarEvent extends Event {

    private final int statusbarId;
    
    public StatusbarEvent(int eventId, int statusbarId) {
        super(eventId);
        this.statusbarId = statusbarId;
    }

    public int getStatusbarId() {
        return statusbarId;
    }
}// CHECKSTYLE:ON

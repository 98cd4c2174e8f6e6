/*
 * Base event that carries only an id, fixed at construction and returned through RhmiObject's
 * getId; the subclasses add their own reference ids.
 */
package com.sysalio.connected.internal.ui.event;

import com.sysalio.connected.internal.ui.RhmiObject;

//CHECKSTYLE:OFF
public class Event implements RhmiObject {

    private final int eventId;

    public Event(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public int getId() {
        return eventId;
    }
}// CHECKSTYLE:ON

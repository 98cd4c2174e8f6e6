/*
 * Event subclass that only passes its event id up and adds no fields.
 */
package com.sysalio.connected.internal.ui.event;

//CHECKSTYLE:OFF
public class FocusEvent extends Event {

    public FocusEvent(int eventId) {
        super(eventId);
    }
}// CHECKSTYLE:ON

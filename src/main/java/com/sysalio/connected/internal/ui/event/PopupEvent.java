/*
 * Event subclass that adds nothing beyond the event id it passes up.
 */
package com.sysalio.connected.internal.ui.event;

//CHECKSTYLE:OFF
public class PopupEvent extends Event {

    public PopupEvent(int eventId) {
        super(eventId);
    }
}// CHECKSTYLE:ON

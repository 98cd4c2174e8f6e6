/*
 * Event that also records an icon object id, stored from the constructor's iconObjectId argument
 * and returned by getIconId.
 */
package com.sysalio.connected.internal.ui.event;

//CHECKSTYLE:OFF
public class NotificationIconEvent extends Event {

    private final int iconId;
    
    public NotificationIconEvent(int eventId, int iconObjectId) {
        super(eventId);
        this.iconId = iconObjectId;
    }

    public int getIconId() {
        return iconId;
    }
}// CHECKSTYLE:ON

/*
 * Event that names an action by id. The resolved LinkAction can be attached later through
 * setLinkAction.
 */
package com.sysalio.connected.internal.ui.event;

import com.sysalio.connected.internal.ui.action.LinkAction;

//CHECKSTYLE:OFF
public class ActionEvent extends Event {

    private final int actionId;
    /**
     * Null until setLinkAction is called, and the actionId field does not fill it in.
     */
    private LinkAction linkAction;

    public ActionEvent(int eventId, int actionId) {
        super(eventId);
        this.actionId = actionId;
    }

    public void setLinkAction(LinkAction linkAction) {
        this.linkAction = linkAction;
    }
    
    public int getActionId() {
        return actionId;
    }

    public LinkAction getLinkAction() {
        return linkAction;
    }
}// CHECKSTYLE:ON

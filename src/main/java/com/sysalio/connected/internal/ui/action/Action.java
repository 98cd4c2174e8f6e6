/*
 * Holds an action's numeric id and its ActionType, both fixed at construction, and exposes the id
 * through the RhmiObject contract.
 */
package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.RhmiObject;

//CHECKSTYLE:OFF
public class Action implements RhmiObject {

    private final int actionId;
    private final ActionType type;
    
    public Action(int actionId, ActionType type) {
        this.actionId = actionId;
        this.type = type;
    }

    @Override
    public int getId() {
        return actionId;
    }

    public ActionType getType() {
        return type;
    }

    @Override
    public String toString() {
        // A null type prints as UNDEF instead of throwing, so type CALL with id 5 gives "call id =
        // 5" plus a newline, and a null type gives "UNDEF id = 5".
        String typeText = type != null ? type.toString() : "UNDEF";
        return typeText + " id = " + getId() + "\n";
    }
}// CHECKSTYLE:ON
